/*
 * Exercises the verify helpers on the Verify and Users pages. Check methods return false on a
 * match and are otherwise passed to assertFailed, while getters such as
 * getSelectedValue_inDropDownList, isEditable, getValue_byId and getText_byId return the value
 * itself. Most tests run every passing check first and assert the shared failed flag is still
 * false before the mismatches, so a check that marks failure on a match shows up apart from
 * assertFailed.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/** Each check passes on the page's own content and fails on a mismatch */
public class VerifyTest extends PortalTest {

	@Test
	public void checksTextLinksAndElements() throws InterruptedException {
		selenium.open("/Verify.psml");
		assertFalse(checkText("Portal status: running"));
		assertFalse(checkText_NotVisible("Portal status: stopped"));
		assertFalse(checkLink("Online help"));
		assertFalse(checkLink_NotVisible("Offline help"));
		// checkIsNotLink passes for text on the page that is not a link, and is a mismatch for the
		// Online help link.
		assertFalse(checkIsNotLink("Plain text that is not a link"));
		assertFalse(checkElement("visibleBox"));
		assertFalse(checkElement_isVisible("visibleBox"));
		assertFalse(checkElement_isNotVisible("hiddenBox"));
		assertFalse(checkElement_NotPresent("missingBox"));
		assertFalse(failed);
		assertFailed(checkText("Portal status: stopped"));
		assertFailed(checkText_NotVisible("Portal status: running"));
		assertFailed(checkLink("Offline help"));
		assertFailed(checkIsNotLink("Online help"));
		assertFailed(checkElement("hiddenBox"));
		assertFailed(checkElement_isNotVisible("visibleBox"));
		assertFailed(checkElement_NotPresent("visibleBox"));
	}

	@Test
	public void checksStateStyleAttributeAndEditable() throws InterruptedException {
		selenium.open("/Verify.psml");
		// checkStatus takes an id string or a By locator, the expected state and a label for the
		// kind of element: enabled or disabled for fields, checked or unchecked for checkboxes.
		assertFalse(checkStatus("nameField", "enabled", "text field"));
		assertFalse(checkStatus("disabledField", "disabled", "text field"));
		assertFalse(checkStatus(By.id("checkedBox"), "checked", "checkbox"));
		assertFalse(checkStatus(By.id("uncheckedBox"), "unchecked", "checkbox"));
		// HtmlUnitDriver gives colours as #rrggbb and no font-weight, so "grey" and "bold" are not recognised here
		assertFalse(checkStyle(By.id("boldLabel"), "non-grey"));
		assertFalse(checkStyle(By.id("greyLabel"), "non-bold"));
		assertFalse(checkAttribute(By.id("nameField"), "maxlength", "32"));
		// isEditable returns whether the field can be edited, not a failure flag: true for
		// nameField, false for disabledField, with or without the second argument.
		assertTrue(isEditable("nameField", true), "true when the field is as required");
		assertFalse(isEditable("disabledField"));
		assertFalse(failed);
		assertFailed(checkStatus("disabledField", "enabled", "text field"));
		assertFailed(checkStatus(By.id("uncheckedBox"), "checked", "checkbox"));
		// A missing element is a mismatch for checkStatus rather than an exception.
		assertFailed(checkStatus(By.id("missingBox"), "checked", "checkbox"));
		assertFailed(checkStyle(By.id("boldLabel"), "grey"));
		assertFailed(checkStyle(By.id("greyLabel"), "bold"));
		assertFailed(checkAttribute(By.id("nameField"), "maxlength", "64"));
		assertFalse(isEditable("disabledField", true));
	}

	@Test
	public void checksTheStateOfArrowOptions() throws InterruptedException {
		selenium.open("/Users.psml");
		clickArrow_byText("alice");
		// The arrow is opened before its options are checked; Edit is enabled and Reset password
		// disabled for alice, and Delete is not disabled, so expecting that is a mismatch.
		assertFalse(checkStatus_ofArrowOption_byText("alice", "Edit", "enabled"));
		assertFalse(checkStatus_ofArrowOption_byText("alice", "Reset password", "disabled"));
		assertFailed(checkStatus_ofArrowOption_byText("alice", "Delete", "disabled"));
	}

	@Test
	public void checksDropdowns() throws InterruptedException {
		selenium.open("/Verify.psml");
		// In the country list Germany and Italy are options, Greece is the selected one, and
		// France and Spain are absent.
		assertFalse(checkValue_inDropDownList("country", "Germany"));
		assertFalse(checkValueNotPresent_inDropDownList("country", "France"));
		assertFalse(checkSelectedValue_inDropDownList("country", "Greece"));
		assertTrue(getSelectedValue_inDropDownList("country", "Greece"), "a getter: true when selected");
		assertFalse(getSelectedValue_inDropDownList("country", "Italy"));
		assertFalse(checkOption_inDropDownList("country", "Italy"));
		assertFalse(checkOption_isNotInDropDownList("country", "Spain"));
		assertFalse(failed);
		assertFailed(checkValue_inDropDownList("country", "France"));
		assertFailed(checkValueNotPresent_inDropDownList("country", "Italy"));
		assertFailed(checkSelectedValue_inDropDownList("country", "Italy"));
		assertFailed(checkOption_inDropDownList("country", "Spain"));
		assertFailed(checkOption_isNotInDropDownList("country", "Germany"));
		// The not-present checks do not pass just because the whole list is missing: a missing
		// list is a mismatch for them too.
		assertFailed(checkValueNotPresent_inDropDownList("missingList", "France"));
		assertFailed(checkOption_isNotInDropDownList("missingList", "Spain"));
	}

	@Test
	public void checksFieldValuesAndElementText() throws InterruptedException {
		selenium.open("/Verify.psml");
		assertFalse(checkValue_byId("nameField", "Portal"));
		// An empty field passes checkValueNull_byId, so an empty value counts as null here.
		assertFalse(checkValueNull_byId("emptyField"));
		assertFalse(checkValueNotNull_byId("nameField"));
		assertFalse(checkValue_byContainId("hostField", "127.0.0.1"));
		assertEquals(getValue_byId("nameField"), "Portal");
		assertFalse(checkText_byId("statusText", "Portal status: running"));
		assertFalse(checkText_byXPath("//p[@id='statusText']", "Portal status: running"));
		// Portal status passes and running does not, though both are part of Portal status:
		// running, so the text must start with the given part.
		assertFalse(checkTextIsContainedFirst_byId("statusText", "Portal status"));
		assertFalse(checkTextIsNotContained_byId("statusText", "stopped"));
		assertEquals(getText_byId("statusText"), "Portal status: running");
		assertFalse(failed);
		assertFailed(checkValue_byId("nameField", "Gateway"));
		assertFailed(checkValueNull_byId("nameField"));
		assertFailed(checkValueNotNull_byId("emptyField"));
		assertFailed(checkValue_byContainId("hostField", "127.0.0.2"));
		assertFailed(checkText_byId("statusText", "Portal status: stopped"));
		// running alone is a mismatch, so checkText_byXPath compares the whole text, not a part of
		// it.
		assertFailed(checkText_byXPath("//p[@id='statusText']", "running"));
		assertFailed(checkTextIsContainedFirst_byId("statusText", "running"));
		assertFailed(checkTextIsNotContained_byId("statusText", "running"));
		// a missing element
		assertFailed(checkValueNotNull_byId("missingField"));
		assertFailed(checkValue_byContainId("missingField", "Portal"));
		assertFailed(checkTextIsContainedFirst_byId("missingField", "Portal"));
		// The getters give null for a missing element rather than throwing.
		assertNull(getValue_byId("missingField"));
		assertNull(getText_byId("missingField"));
	}

	@Test
	public void checksTheErrorWindowAndTheProgressBar() throws InterruptedException {
		selenium.open("/Verify.psml");
		assertFalse(checkForErrorWindow());
		// The progress bar check is a mismatch until startButton is clicked.
		assertFailed(checkProgressBar());
		clickButton("startButton");
		assertFalse(checkProgressBar());
		clickButton("errorButton");
		// An error window makes checkForErrorWindow return true and sets failedAction.
		assertTrue(checkForErrorWindow());
		assertTrue(failedAction);
		assertEquals(getWindowsNumber(), 1, "the error window is closed");
	}

	@Test
	public void comparesFoundAndExpectedSideBySide() {
		// checklogs takes the found text, then the expected one; an expected text that is part of
		// the found text passes, and neither call sets failed.
		checklogs("Portal status: running", "status: running");
		checkIntegers(12, 12);
		assertFalse(failed);
		checklogs("Portal status: running", "Portal status: stopped");
		assertTrue(failed);
		// checklogs and checkIntegers only set failed and never clear it, so it is cleared by hand
		// before the next mismatch.
		failed = false;
		checkIntegers(12, 10);
		assertTrue(failed);
		String report = reportLines();
		assertTrue(report.contains("<td>Found</td><td>Expected</td>"));
		assertTrue(report.contains("id=\"inputText1\";>Portal status: <span style=\"color:red\"><b>running</b></span></text>"), report);
		assertTrue(report.contains("id=\"inputText2\";>Portal status: <span style=\"color:red\"><b>stopped</b></span></text>"), report);
		// The report keeps the shared leading part plain and marks the rest red and bold: for 12
		// against 10 the leading 1 stays plain and only 2 is marked, in the found column.
		assertTrue(report.contains("id=\"inputText1\";>1<span style=\"color:red\"><b>2</b></span></text>"), report);
	}
}
