/*
 * Opens its own browser session rather than going through PortalTest, and checks login and logout
 * of both web applications. Each step is judged by an element that only the logged-in or
 * logged-out page shows, and a wrong password must keep the login page.
 */
package com.Privibex.test;

import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import com.Privibex.SuperHelperSelenium;

/** Log in and out of CMP and OpenBranch */
public class LoginTest extends SuperHelperSelenium {

	@BeforeClass
	public void start() throws InterruptedException {
		startSession(browser, ip);
	}

	@AfterClass(alwaysRun = true)
	public void end() throws InterruptedException {
		closeBrowser();
	}

	@Test
	public void logsInAndOutOfCMP() throws InterruptedException {
		assertTrue(coreloginCMP(username, userpwd));
		assertTrue(selenium.isElementPresent("CMPLogo"));
		corelogoutCMP();
		assertTrue(selenium.isElementPresent("theButton"));
		// failedAction stays false only if every login and logout step succeeded.
		assertFalse(failedAction);
	}

	@Test
	public void logsInAndOutOfOpenBranch() throws InterruptedException {
		selenium.open("/openbranch/");
		assertTrue(coreloginOB(username, userpwd));
		assertTrue(selenium.isTextPresent("Welcome to the OpenBranch Assistant"));
		corelogoutOB();
		assertTrue(selenium.isElementPresent("//input[@value='Login']"));
		assertFalse(failedAction);
	}

	@Test
	public void aWrongPasswordIsNotLetIn() throws InterruptedException {
		selenium.open("/");
		assertFalse(coreloginCMP(username, userpwd + "x"));
		assertTrue(selenium.isElementPresent("theButton"));
		// Logging out with no session sets failedAction, and it is cleared by hand because this
		// class lacks PortalTest's per-test reset.
		corelogoutCMP();
		assertTrue(failedAction, "no logout link when not logged in");
		failedAction = false;
	}
}
