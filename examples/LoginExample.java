import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import com.Privibex.SuperHelperSelenium;

/** A test writer's TestNG class: log in to the portal, open a menu, check its page, log out */
public class LoginExample extends SuperHelperSelenium {

	/**
	 * Runs once before the tests of the class. With alwaysRun on end(), the browser is closed even
	 * when this fails.
	 */
	@BeforeClass
	public void start() throws InterruptedException {
		startSession(browser, ip);
	}

	@Test
	public void openTheUsersPage() throws InterruptedException {
		// Writes the class and method name to the report first, so the lines that follow fall
		// under this test.
		classMethodLogger.log();
		coreloginCMP(username, userpwd);
		goToMenu("Users");
		checkText("User Management");
		corelogoutCMP();
		// Last step on purpose. It fails the test if any earlier check or action failed, and
		// clears the verdict.
		setMethodState();
	}

	@AfterClass(alwaysRun = true)
	public void end() throws InterruptedException {
		closeBrowser();
	}
}
