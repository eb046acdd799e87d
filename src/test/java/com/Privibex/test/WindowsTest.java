/*
 * Checks the window, frame, JavaScript confirmation, URL, title and pause helpers on the Windows
 * page. openWindows first closes any pop-ups a previous test left and then reopens the page, and
 * the shared Main handle names the window the helpers go back to. Window helpers that cannot find
 * their target throw InterruptedException, while closing Main is refused through failedAction.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNotEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

/** Windows, frames, JavaScript confirmations, url, title and pause */
public class WindowsTest extends PortalTest {

	@BeforeMethod
	public void openWindows() throws InterruptedException {
		clearWindows();
		selenium.open("/Windows.psml");
	}

	@Test
	public void selectsTheNewPopUpAndGoesBackToMain() throws InterruptedException {
		clickLink_ByLinkText("User details");
		// selectWindow moves focus to the newly opened pop-up and returns its handle, which
		// differs from Main.
		String popUp = selectWindow();
		assertNotEquals(popUp, Main);
		assertEquals(getWindowTitle(), "User Details");
		assertEquals(getWindowsNumber(), 2);
		getMainWindowFocus();
		assertEquals(getWindow(), Main);
		selectWindow(popUp);
		assertEquals(getWindow(), popUp);
		assertEquals(selectWindow_byContainingTitleNoException("Details"), popUp);
		closeSelectedWindow();
		getMainWindowFocus();
		assertEquals(getWindowsNumber(), 1);
		// Focus is back on Main, the only window left, so this close is refused.
		closeSelectedWindow();
		assertTrue(failedAction, "Main is never closed");
	}

	@Test
	public void clearsTheExtraWindows() throws InterruptedException {
		clickLink_ByLinkText("User details");
		selectWindow_ByTitle("User Details");
		assertEquals(getWindowTitle(), "User Details");
		// clearWindows is expected to close every window but Main and move focus back to it.
		clearWindows();
		assertEquals(getWindowsNumber(), 1);
		assertEquals(getWindow(), Main);
	}

	@Test
	public void aMissingPopUpStops() throws InterruptedException {
		try {
			selectWindow_byContainingTitleNoException("Report");
			fail("a missing title must stop the test");
		} catch (InterruptedException e) {
			assertTrue(e.getMessage().contains("Report"));
		}
		clickButton("removeButton");
		try {
			selectWindow();
			fail("no pop up opened");
		} catch (InterruptedException e) {
			assertEquals(e.getMessage(), "The expected pop up was not found, so test is terminated!");
		}
	}

	@Test
	public void selectsNestedFrames() throws InterruptedException {
		selectFrame("outer.inner");
		assertEquals(selenium.getText("innerText"), "Inner frame content");
		// Selecting outer right after outer.inner still finds the outer frame, so each path is
		// expected to start from the top document.
		selectFrame("outer");
		assertTrue(selenium.isTextPresent("Outer frame content"));
		selectFrame("outer.missing");
		assertTrue(selenium.isTextPresent("Outer frame content"), "a missing frame leaves the last one found");
		// Focus is put back on the top document by hand, as selectFrame leaves it inside the
		// frame.
		driver.switchTo().defaultContent();
	}

	@Test
	public void answersJavaScriptConfirmations() throws InterruptedException {
		// The answer is set before the click that raises the confirmation: cancel leaves the
		// result Kept, ok makes it Removed.
		javaScriptConfirmation("cancel");
		clickButton("removeButton");
		assertEquals(result(), "Kept");
		javaScriptConfirmation("ok");
		clickButton("removeButton");
		assertEquals(result(), "Removed");
	}

	@Test
	public void readsTheUrlAndTitleAndPauses() throws InterruptedException {
		assertEquals(getURL(), "https://127.0.0.1/Windows.psml");
		assertEquals(getWindowTitle(), "Common Management Portal - Windows");
		long start = System.currentTimeMillis();
		// sleep takes milliseconds, so at least 2000 ms must pass.
		sleep(2000);
		assertTrue(System.currentTimeMillis() - start >= 2000);
	}
}
