/*
 * Checks how a browser session starts and ends through the inherited helpers: a good start reaches
 * the portal's login page, a refused start throws InterruptedException and leaves selenium null,
 * and closing clears the shared selenium and driver fields. endSession runs after every test, even
 * one whose assertions failed, so enableXML set to true in one test is put back to false before
 * the next.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import org.testng.annotations.AfterMethod;
import org.testng.annotations.Test;

import com.Privibex.SuperHelperSelenium;

/** Start and end a browser session on the portal */
public class SessionTest extends SuperHelperSelenium {

	@AfterMethod(alwaysRun = true)
	public void endSession() throws InterruptedException {
		enableXML = "false";
		closeBrowser();
	}

	@Test
	public void startsOnTheLoginPageAndCloses() throws InterruptedException {
		printEnviromentInfos();
		assertNotNull(startSession("Http", ip));
		assertTrue(selenium.isElementPresent("usernameInput"));
		assertEquals(getURL(), "https://127.0.0.1/");
		assertNotNull(Main);
		deleteCookies();
		isPortalActive();
		assertNotNull(selenium, "the portal's login page keeps the session");
		quitSession();
		closeBrowser();
		assertNull(selenium);
		assertNull(driver);
	}

	@Test
	public void startsTheBrowserOfTheSettingsWhenEnabled() throws InterruptedException {
		// The browser name here is the one anUnknownBrowserIsRefused expects to be rejected, so
		// this start can only succeed if the enabled settings replace the argument.
		enableXML = "true";
		startSession("Opera", "127.0.0.9");
		assertTrue(selenium.isElementPresent("theButton"));
		closeSelenium();
		assertNull(selenium);
	}

	@Test
	public void anUnknownBrowserIsRefused() {
		try {
			startSession("Opera", ip);
			fail("an unknown BROWSER must stop the start");
		} catch (InterruptedException e) {
			assertEquals(e.getMessage(), "ERROR!");
		}
		assertNull(selenium);
	}

	@Test
	public void aPageThatIsNotThePortalStopsTheStart() {
		try {
			startSession("Http", ip + "/missing");
			fail("a page without the portal's login or logo must stop the start");
		} catch (InterruptedException e) {
			assertTrue(e.getMessage().contains("is not active"), e.getMessage());
		}
		assertNull(selenium);
	}
}
