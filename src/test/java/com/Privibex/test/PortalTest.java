package com.Privibex.test;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;

import com.Privibex.SuperHelperSelenium;

/** A test class logged in to the stand-in portal for all its tests */
public abstract class PortalTest extends SuperHelperSelenium {

	@BeforeClass
	public void logIn() throws InterruptedException {
		startSession(browser, ip);
		coreloginCMP(username, userpwd);
	}

	@BeforeMethod
	public void clearVerdict() {
		failed = false;
		failedAction = false;
	}

	@AfterClass(alwaysRun = true)
	public void logOut() throws InterruptedException {
		closeBrowser();
	}

	/** the text that the page's script shows after an action */
	protected String result() {
		return selenium.getText("result");
	}
}
