package com.Privibex.test;

import static org.testng.Assert.assertTrue;

import org.testng.Reporter;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;

import com.Privibex.SuperHelperSelenium;
import com.Privibex.superscripts.Core;

/** A test class logged in to the stand-in portal for all its tests */
public abstract class PortalTest extends SuperHelperSelenium {

	@BeforeClass
	public void logIn() throws InterruptedException {
		startSession(browser, ip);
		// Logs in once for the whole class. The tests rely on the session, not on their own login.
		coreloginCMP(username, userpwd);
	}

	/** as setMethodState leaves it after a passed test */
	@BeforeMethod
	public void clearVerdict() {
		// Without this reset, a failure left by one test would fail the next test's verdict too.
		failed = false;
		failedAction = false;
		Core.reexecutedClick = 0;
	}

	@AfterClass(alwaysRun = true)
	public void logOut() throws InterruptedException {
		closeBrowser();
	}

	/** the lines that this test wrote to the TestNG report */
	protected String reportLines() {
		// Only the output of the running test, joined with newlines, so substring checks do not
		// see other tests' lines.
		return String.join("\n", Reporter.getOutput(Reporter.getCurrentTestResult()));
	}

	/** the check failed: it returned true, set failed and wrote a fail line to the report */
	protected void assertFailed(boolean failstatus) {
		assertTrue(failstatus);
		assertTrue(failed);
		assertTrue(reportLines().contains("NOK: ") || reportLines().contains("ERROR: "), "a fail line in the report");
		// Cleared so that the next check in the same test starts from a clean verdict.
		failed = false;
	}

	/** the text that the page's script shows after an action */
	protected String result() {
		// Reads the element with id "result", where the page's script writes its message.
		return selenium.getText("result");
	}
}
