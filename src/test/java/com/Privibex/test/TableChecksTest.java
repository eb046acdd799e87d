/*
 * Runs the table, item counter, checkbox row and sorting checks against the Verify, Users and Sort
 * pages. A check returns false when it passes, so matches are asserted with assertFalse. In the
 * first two tests the passing calls come first, and assertFalse(failed) shows none of them set the
 * shared flag before the mismatches go through assertFailed.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import org.testng.annotations.Test;

/**
 * Table cells, item counters, checkbox rows by onclick, sorting.
 * getTable splits a table's text into one cell a line; HtmlUnitDriver joins the cells, so it is not run here.
 */
public class TableChecksTest extends PortalTest {

	@Test
	public void checksTableCellsAndColumns() throws InterruptedException {
		selenium.open("/Verify.psml");
		// infoTable.1.1 is a Selenium table cell address, table then row then column counted from
		// zero; row 1 holds Version and V8 R1, so Host at row 1, column 0 is a mismatch below.
		assertFalse(checkText_byTable("infoTable.1.1", "V8 R1"));
		assertFalse(checkText_byTablePos("infoTable", "Version", "1", "0"));
		assertEquals(getText_byTablePos("infoTable", "2", "1"), "portal.example.org");
		assertFalse(checkTextIsContained_byXPathTable("infoTable", "portal.example.org"));
		assertFalse(checkTextIsContained_byID("infoTable", "Key"));
		assertFalse(failed);
		assertFailed(checkText_byTable("infoTable.1.1", "V9"));
		assertFailed(checkText_byTablePos("infoTable", "Host", "1", "0"));
		assertFailed(checkTextIsContained_byXPathTable("infoTable", "Hidden id"));
		assertFailed(checkTextIsContained_byID("infoTable", "Release"));
	}

	@Test
	public void checksItemCountersAndCheckboxRows() throws InterruptedException {
		selenium.open("/Users.psml");
		assertFalse(checkText_AllItemsInList("12"));
		assertFalse(checkText_AllItemsInList("usersTable", "12"));
		assertFalse(checkText_SelectedItemsInList("0"));
		clickCheckbox_byText("bob");
		clickCheckbox_byText("carol");
		// Two rows ticked by name raise the selected counter from 0 to 2; bob's box, found by its
		// row's onclick text, must then be checked and dave's must not.
		assertFalse(checkText_SelectedItemsInList("2"));
		assertFalse(checkChecked_ByContainedOnclick("usersTable", ":checkgrid", "Selected bob", true));
		assertFalse(checkChecked_ByContainedOnclick("usersTable", ":checkgrid", "Selected dave", false));
		assertFalse(checkFirst_ByCheckboxOnclick("Selected alice"));
		assertFalse(checkLast_ByCheckboxOnclick("Selected judy"));
		assertFalse(failed);
		assertFailed(checkText_SelectedItemsInList("3"));
		assertFailed(checkText_AllItemsInList("13"));
		assertFailed(checkText_AllItemsInList("usersTable", "13"));
		assertFailed(checkChecked_ByContainedOnclick("usersTable", ":checkgrid", "Selected dave", true));
		assertFailed(checkChecked_ByContainedOnclick("usersTable", ":checkgrid", "Selected zoe", true));
		assertFailed(checkFirst_ByCheckboxOnclick("Selected bob"));
		assertFailed(checkLast_ByCheckboxOnclick("Selected alice"));
	}

	@Test
	public void checksSortingAndReadsTheTable() throws InterruptedException {
		selenium.open("/Sort.psml");
		assertFalse(checkDefaultSorting("Name", "asc"));
		// The page is expected to open sorted by Name ascending, so desc is a mismatch even with
		// the table id given, and Role is not the default column.
		assertFailed(checkDefaultSorting("sortForm:sortPanel:sortTable", "Name", "desc"));
		assertFailed(checkDefaultSorting("Role", "asc"));
		assertFalse(checkSorting("Name"));
		assertFalse(checkSorting("sortForm:sortPanel:sortTable", "Name"));
		assertFalse(checkSorting("Role"));
		assertFailed(checkSorting("Surname"));
		selenium.open("/Sort.psml?plain");
		assertFalse(checkDefaultSorting("Name", "asc"));
		assertFalse(checkSorting("Name"));
		// clickSorting expects the order of String.compareTo, which differs from the portal's for mixed case
		selenium.open("/Sort.psml?lower");
		clickSorting(2, "Name");
		// clickSorting returns nothing, so its outcome is read from the report text.
		assertTrue(reportLines().contains("The sorting action of Name was done successfully"));
	}
}
