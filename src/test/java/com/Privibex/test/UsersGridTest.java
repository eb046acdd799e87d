/*
 * Drives the link, checkbox, radio, arrow menu and dropdown helpers on the users grid, reading
 * click results back through result() or the checkbox status getters. openUsers reopens the Users
 * page before each test, so ticks and page size changes from one test are gone in the next. In
 * these tests a helper that cannot find a link, checkbox, arrow or option throws
 * InterruptedException, while a dropdown selection that cannot be made sets the shared
 * failedAction flag, which the dropdown tests put back to false after each expected miss.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import org.openqa.selenium.JavascriptExecutor;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

/** On the users grid: links, checkboxes and radio buttons, arrow menus, dropdowns */
public class UsersGridTest extends PortalTest {

	@BeforeMethod
	public void openUsers() {
		selenium.open("/Users.psml");
	}

	@Test
	public void clicksLinksFoundEachWay() throws InterruptedException {
		clickLink_ByLinkText("alice");
		assertEquals(result(), "Opened alice");
		// Position 2 picks bob, the second _idName link; the helper records its arguments, with
		// the position at index 1 of lastClickArguments, and its name in lastClickMethod.
		clickLink_ByID_ByPosition("_idName", 2);
		assertEquals(result(), "Opened bob");
		assertEquals(lastClickArguments[1], 2);
		clickLink_ByContainedOnclick("_idName", "Opened carol");
		assertEquals(result(), "Opened carol");
		assertEquals(lastClickMethod, "clickLink_ByContainedOnclick");
		// The missing onclick text throws before anything is clicked, so result() still shows
		// carol's row.
		try {
			clickLink_ByContainedOnclick("_idName", "Opened zoe");
			fail("a missing link must stop the test");
		} catch (InterruptedException e) {
			assertEquals(result(), "Opened carol");
		}
		// rows that come after the first look: the position counts the links on the page as it is then
		((JavascriptExecutor) driver).executeScript("setTimeout(function() { perPage = 20; render(); }, 200)");
		// oscar's link is twelfth only after the delayed re-render to 20 rows per page.
		clickLink_ByID_ByPosition("_idName", 12);
		assertEquals(result(), "Opened oscar");
		// an earlier matching link without onclick is passed over
		((JavascriptExecutor) driver).executeScript("document.getElementById('usersTable:first').removeAttribute('onclick')");
		clickLink_ByContainedOnclick("usersTable", "Opened bob");
		assertEquals(result(), "Opened bob");
	}

	@Test
	public void clicksCheckboxesAndReadsTheirStatus() throws InterruptedException {
		assertEquals(getAllCheckBoxes().size(), 11);
		clickCheckbox_byID("usersTable:0:checkgrid");
		assertTrue(getCheckboxStatus("usersTable:0:checkgrid"));
		clickCheckbox_byText("bob");
		assertTrue(getCheckboxStatus_byText("bob"));
		clickCheckbox_ByContainedOnclick("usersTable", ":checkgrid", "Selected carol");
		// Checkbox ids have the form usersTable:row:checkgrid with rows counted from zero, so
		// carol's box is usersTable:2:checkgrid and frank's usersTable:5:checkgrid.
		assertTrue(getCheckboxStatus("usersTable:2:checkgrid"));
		// the checkbox gets a fired click event, which HtmlUnit's emulation of Selenium RC does not act on
		clickCheckbox_byLinkOnClick("usersTable", ":checkgrid", "Opened dave");
		clickCheckbox_ByXpath("//input[@id='usersTable:4:checkgrid']");
		assertTrue(getCheckboxStatus_byXpath("//input[@id='usersTable:4:checkgrid']"));
		clickCheckbox_byTextLink("frank");
		assertTrue(getCheckboxStatus("usersTable:5:checkgrid"));
		// Row 6 was never clicked, so its box is still unticked.
		assertFalse(getCheckboxStatus("usersTable:6:checkgrid"));
		getAllCheckBoxesStatus();
		clickCheckbox_All();
		assertTrue(getCheckbox_AllStatus());
		// The row is found by its link's onclick text, Opened mallory, but it is that row's
		// checkbox, usersTable:10:checkgrid, that gets the click, and its onclick reports Selected
		// mallory.
		clickCheckbox_byLink_paging("usersTable:", ":checkgrid", "Opened mallory");
		assertEquals(result(), "Selected mallory");
		assertTrue(getCheckboxStatus("usersTable:10:checkgrid"));
	}

	@Test
	public void clicksRadioButtonsAndReadsTabCheckboxes() throws InterruptedException {
		clickRadioButton_byText("Guest role");
		assertTrue(getCheckboxStatus("rolesTable:1:radio"));
		// The test expects the roles radios to act as one group, so picking row 0 clears row 1;
		// getCheckboxStatus reads radios as well as checkboxes.
		clickRadioButton_ByXpath("//input[@id='rolesTable:0:radio']");
		assertTrue(getCheckboxStatus("rolesTable:0:radio"));
		assertFalse(getCheckboxStatus("rolesTable:1:radio"));
		selenium.open("/Forms.psml");
		// Only the checkboxes inside the settingsTab tab are counted, two on the Forms page.
		assertEquals(getTabCheckBoxes("settingsTab").size(), 2);
		getTabCheckBoxesStatus("settingsTab");
	}

	@Test
	public void aMissingCheckboxStops() {
		try {
			clickCheckbox_byText("zoe");
			fail("a missing row must stop the test");
		} catch (InterruptedException e) {
			// Each miss below throws with the looked-for text in its message: a name, an onclick
			// text or an id.
			assertTrue(e.getMessage().contains("zoe"));
		}
		try {
			clickCheckbox_ByContainedOnclick("usersTable", ":checkgrid", "Selected zoe");
			fail("a missing onclick must stop the test");
		} catch (InterruptedException e) {
			assertTrue(e.getMessage().contains("Selected zoe"));
		}
		selenium.open("/Forms.psml");
		try {
			clickCheckbox_byID("loadedBox");
			fail("a checkbox that cannot be clicked must stop the test");
		} catch (InterruptedException e) {
			assertTrue(e.getMessage().contains("loadedBox"));
		}
	}

	@Test
	public void clicksRowArrowsAndTheirOptions() throws InterruptedException {
		clickArrow_byID("usersTable:0:arrow");
		// clickOption_byText is used once the row's arrow is open, while clickArrowOption_byText
		// opens the arrow and picks the option in one call.
		clickOption_byText("alice", "Edit");
		assertEquals(result(), "Edit alice");
		clickArrowOption_byText("bob", "Delete");
		assertEquals(result(), "Deleted bob");
		clickArrow_byText("carol");
		assertTrue(selenium.isVisible("//td[.='carol']/../td[@class='columnActionMenus']/div[@class='menuDefault']"));
		// The map of application menu arrows is built first so that clickApplicationMenuArrow can
		// pick an arrow by number; number 1 opens the Restore menu and 5 has no arrow.
		initiliazeApplicationMenuArrowsHashMap("applicationMenu");
		clickApplicationMenuArrow(1);
		assertEquals(result(), "Menu of Restore");
		try {
			clickArrowOption_byText("carol", "Rename");
			fail("a missing option must stop the test");
		} catch (InterruptedException e) {
			assertTrue(e.getMessage().contains("Rename"));
		}
		try {
			clickApplicationMenuArrow(5);
			fail("a missing arrow must stop the test");
		} catch (InterruptedException e) {
			assertEquals(result(), "Menu of Restore");
		}
	}

	@Test
	public void selectsFromDropdowns() throws InterruptedException {
		selectFromDropDownMenu_ItemsperPage("5");
		assertEquals(selenium.getXpathCount("//tbody[@id='usersBody']/tr"), 5);
		// With the 12 users of the grid at five per page, page 3 holds only the eleventh and
		// twelfth rows, mallory and oscar, so oscar shows and alice does not.
		selectFromDropDownMenu_Paging("3");
		assertTrue(selenium.isTextPresent("oscar"));
		assertFalse(selenium.isTextPresent("alice"));
		selectFromDropDownMenu_domain("branch1");
		assertEquals(selenium.getText("domainLabel"), "branch1");
		selenium.open("/Forms.psml");
		// selectFromDropDown takes an option value such as de, while the KeyPress and XPath forms
		// take a Selenium option locator such as label=English.
		selectFromDropDown("language", "de");
		assertEquals(selenium.getSelectedValue("language"), "de");
		selectFromDropDown_KeyPress("language", "label=English");
		assertEquals(selenium.getSelectedValue("language"), "en");
		selectFromDropDown_byXpath("//select[@id='language']", "label=German");
		assertEquals(selenium.getSelectedValue("language"), "de");
		// The first call gets every label in alphabetical order, the second only two of them out
		// of order, and neither may set failedAction.
		getPossibleValuesOfDropDown("language", new String[] { "English", "German", "Greek" });
		getPossibleValuesOfDropDownNotSorted("language", new String[] { "Greek", "English" });
		assertFalse(failedAction);
	}

	@Test
	public void aMissingOptionOrDropdownIsAFailedAction() throws InterruptedException {
		selectFromDropDownMenu_Paging("9");
		assertTrue(failedAction, "no page 9");
		failedAction = false;
		selectFromDropDownMenu_ItemsperPage("7");
		assertTrue(failedAction, "no 7 items per page");
		failedAction = false;
		selenium.open("/Forms.psml");
		selectFromDropDown("language", "French");
		assertTrue(failedAction);
		failedAction = false;
		getPossibleValuesOfDropDown("language", new String[] { "English", "French" });
		assertTrue(failedAction);
		failedAction = false;
		selectFromDropDownMenu_domain("branch1");
		assertTrue(failedAction, "no domain selector on this page");
		failedAction = false;
	}
}
