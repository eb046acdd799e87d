/*
 * Follows menus, tabs and parent links from the portal's main page. Each step checks the page
 * reached, the url and helperUrl read from it, and the click record that the helpers leave in
 * lastClickMethod and lastClickArguments. A missing target must throw.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import org.testng.annotations.Test;

import com.Privibex.superscripts.Navigate;

/** Menus, tabs, parent links and the page's url/helperUrl */
public class NavigateTest extends PortalTest {

	@Test
	public void navigatesMenusTabsAndParents() throws InterruptedException {
		selenium.open("/Main.psml");
		goToMenu("Forms");
		assertEquals(get_Url(), "https://127.0.0.1/Forms.psml");
		assertEquals(get_HelperUrl(), "https://127.0.0.1/portal/Operation/Forms.psml");
		// The menu path also ends up in lastGoTo_Path.
		assertEquals(lastGoTo_Path, "Forms");
		goToXpath("//span[@id='tabAdvanced']", "Advanced");
		assertEquals(selenium.getText("tabContent"), "Advanced settings");
		assertEquals(lastClickArguments[0], "//span[@id='tabAdvanced']");
		assertEquals(lastClickArguments[1], "Advanced");
		clickTo("crumbUsers");
		assertTrue(selenium.isTextPresent("User Management"));
		assertEquals(lastClickMethod, "clickTo");
		selenium.open("/Forms.psml");
		// Called directly, Navigate.clickTo returns true once the target page has loaded.
		assertTrue(Navigate.clickTo("crumbUsers", selenium, driver), "the page was loaded");
		// a menu entry that leaves the page
		selenium.open("/Main.psml");
		goToXpath("//span[.='Users']", "Users");
		assertTrue(reportLines().contains("Tab with name Users was found and clicked by XPath!"));
	}

	@Test
	public void aMissingMenuStops() {
		selenium.open("/Main.psml");
		try {
			goToMenu("Reports");
			fail("a missing menu must stop the test");
		} catch (InterruptedException e) {
			// The message is compared whole, so its wording is part of what this test fixes.
			assertEquals(e.getMessage(), "Path with name 'Reports' was not found!");
		}
		try {
			clickTo("crumbReports");
			fail("a missing parent link must stop the test");
		} catch (InterruptedException e) {
			// A failed parent link must not drop the login.
			assertTrue(logged, "still logged in");
		}
	}
}
