/*
 * Switches the help check on for one test and follows menus to trace what it reports. The first
 * visit reports the page's context and its jump id, a revisited URL is skipped, and a page that
 * points at the wrong help book fails.
 */
package com.Privibex.test;

import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import org.testng.annotations.Test;

/** With CHECKHELP=true each new page's help icon is checked against its help book */
public class HelpTest extends PortalTest {

	@Test
	public void checksTheContextHelpOfEachNewPage() throws InterruptedException {
		checkHelp = "true";
		try {
			assertTrue(logged, "set by the login");
			selenium.open("/Main.psml");
			goToMenu("Users");
			assertFalse(failed);
			assertTrue(reportLines().contains("Onclick attribute contains the required context information: cmp"));
			assertTrue(reportLines().contains("Onclick attribute contains jumpID information: users_overview"));
			selenium.open("/Main.psml");
			goToMenu("Users");
			assertTrue(reportLines().contains("This page URL has already been checked for help information."));
			selenium.open("/Main.psml");
			goToMenu("Forms");
			assertTrue(failed, "the Forms page gives the help book 'um' for a 'cmp' page");
			assertTrue(reportLines().contains("generateHelpOnClick method does NOT contain the required context information: cmp"));
		} finally {
			// This is reset in finally, so later tests run without the help check even when an
			// assertion fails.
			checkHelp = "false";
		}
	}
}
