/*
 * Covers the wait helpers and their rerun of the last recorded click when the awaited element or
 * pop-up does not come in time. A wait that still misses after the rerun throws
 * InterruptedException. WaitFor.executions is static and so shared by all tests, and the test that
 * runs into that exception sets it back to 1 for the waits that follow.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import org.openqa.selenium.JavascriptExecutor;
import org.testng.annotations.Test;

import com.Privibex.superscripts.WaitFor;

/** Waits, and the re-run of the last click when the expected element or pop-up did not come */
public class WaitTest extends PortalTest {

	@Test
	public void waitsForThePageElementsTextAndPopUp() throws InterruptedException {
		selenium.open("/Forms.psml");
		assertTrue(selenium.isVisible("progressBar"));
		// waitForPageToLoad takes its timeout in milliseconds as a string, and the progress bar is
		// expected to be hidden once it returns true.
		assertTrue(waitForPageToLoad("30000"));
		assertFalse(selenium.isVisible("progressBar"));
		assertTrue(waitforElementPresent("saveButton", 2000));
		assertTrue(waitforElementText("tabContent", "General settings", 2));
		// Advanced settings is not there yet, since no tab switch is pending; the script below
		// switches the tab 700 ms later, within the second wait.
		assertFalse(waitforElementText("tabContent", "Advanced settings", 2));
		((JavascriptExecutor) driver).executeScript("setTimeout(function() { showTab('Advanced'); }, 700)");
		assertTrue(waitforElementText("tabContent", "Advanced settings", 2));
		selenium.open("/Windows.psml");
		clickLink_ByLinkText("User details");
		waitforPopUpToLoad("details", "5000");
		clearWindows();
	}

	@Test
	public void aMissingElementStopsAfterTheRerun() {
		selenium.open("/Forms.psml");
		try {
			waitforElementPresent("noSuchPanel", 1000);
			fail("a missing element must stop the test");
		} catch (InterruptedException e) {
			assertEquals(e.getMessage(), "After reexecution the element was not found!!!");
		}
		WaitFor.executions = 1;
	}

	@Test
	public void rerunsTheLastClickForAnElement() throws InterruptedException {
		selenium.open("/Forms.psml");
		clickButton("loadButton");
		// Both waits are expected to succeed through the rerun of the last click, made here by
		// clickButton and then by clickLink_ByID_ByPosition.
		assertTrue(waitforElementPresent("//div[@id='loaded' and contains(@style, 'block')]", 1000));
		selenium.open("/Windows.psml");
		clickLink_ByID_ByPosition("retryLink", 1);
		assertTrue(waitforElementPresent("//div[@id='retried' and contains(@style, 'block')]", 1000));
	}

	@Test
	public void rerunsTheLastClickForAPopUp() throws InterruptedException {
		selenium.open("/Windows.psml");
		clickLink_ByLinkText("Later details");
		// selectWindow is expected to rerun the link click when the pop-up is late and then move
		// focus to it.
		selectWindow();
		assertEquals(getWindowTitle(), "User Details");
		clearWindows();
	}
}
