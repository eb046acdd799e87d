/*
 * Drives the helper library against the portal's Forms page, which is opened again before each
 * test. Fields are filled and read back, files are attached, and buttons are clicked through each
 * locator, with the page's result element showing which action ran. The failure cases expect the
 * helpers to throw InterruptedException rather than carry on, often with the missing target named
 * in its message.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

/** Type into fields, upload files, buttons */
public class FormsTest extends PortalTest {

	@BeforeMethod
	public void openForms() {
		// Reopening the page before every test resets the field values and the result text that
		// the previous test left.
		selenium.open("/Forms.psml");
	}

	@Test
	public void typesIntoFieldsFoundEachWay() throws InterruptedException {
		type_byId("firstName", "Ada");
		assertEquals(selenium.getValue("firstName"), "Ada");
		// insert_byId replaces what type_byId left, so the read-back is the second value alone.
		insert_byId("firstName", "Grace");
		assertEquals(selenium.getValue("firstName"), "Grace");
		typeKeys_byId("lastName", "Hopper");
		assertEquals(selenium.getValue("lastName"), "Hopper");
		type_byText("Last name", "Lovelace");
		assertEquals(selenium.getValue("lastName"), "Lovelace");
		// The field is matched by a part of its id, because the full id carries a form prefix.
		type_byContainingId("email", "ada@example.org");
		assertEquals(selenium.getValue("profileForm:email"), "ada@example.org");
		type_inFilter("bob");
		assertEquals(selenium.getValue("usersFilter:filterValue"), "bob");
	}

	@Test
	public void typingIntoAMissingFieldStops() {
		try {
			type_byId("middleName", "x");
			fail("a missing field must stop the test");
		} catch (InterruptedException e) {
			// The exception message must name the id that was not found.
			assertTrue(e.getMessage().contains("middleName"));
		}
		try {
			type_byText("Nickname", "x");
			fail("a missing label must stop the test");
		} catch (InterruptedException e) {
			assertTrue(e.getMessage().contains("Nickname"));
		}
	}

	@Test
	public void uploadsFiles() throws InterruptedException, IOException {
		File file = File.createTempFile("import", ".csv");
		file.deleteOnExit();
		uploadFile("importFile", file.getPath());
		assertTrue(driver.findElement(By.id("importFile")).getAttribute("value").endsWith(file.getName()));
		// The index picks the second of several fields that share one id, and the first field must
		// stay empty.
		uploadFile_uniqueFieldsId("uploadedFile", 1, file.getPath());
		assertTrue(driver.findElements(By.id("uploadedFile")).get(1).getAttribute("value").endsWith(file.getName()));
		assertEquals(driver.findElements(By.id("uploadedFile")).get(0).getAttribute("value"), "");
		try {
			uploadFile("importFile", "/no/such/file.csv");
			fail("a missing file must stop the test");
		} catch (InterruptedException e) {
			// A missing local file throws, and the field keeps the earlier file's name instead of
			// being cleared.
			assertEquals(driver.findElement(By.id("importFile")).getAttribute("value").endsWith(file.getName()), true);
		}
	}

	@Test
	public void clicksButtonsFoundEachWay() throws InterruptedException {
		clickButton("saveButton");
		assertEquals(result(), "Saved");
		// lastClickMethod holds the helper's own name, read from the stack of a new Exception.
		assertEquals(lastClickMethod, "clickButton");
		clickButton_byName("reset");
		assertEquals(result(), "Reset done");
		clickButton_byValue("Save");
		assertEquals(result(), "Saved");
		clickButton_byContainID("applybutton");
		assertEquals(result(), "Applied");
		clickButton_ByXpath("//input[@value='Reset']");
		assertEquals(result(), "Reset done");
		clickButton_ByText("Apply");
		assertEquals(result(), "Applied");
		assertEquals(lastClickMethod, "clickButton_ByText");
		assertEquals(lastClickArguments[0], "Apply");
		// a button that comes a moment later
		((JavascriptExecutor) driver).executeScript("setTimeout(function() { var b = document.createElement('input'); b.type = 'button';"
				+ " b.id = 'laterButton'; b.value = 'Later'; b.onclick = function() { show('Later'); }; document.body.appendChild(b); }, 300)");
		// The script adds the button after 300 ms, so clickButton must wait for an element that is
		// not there yet.
		clickButton("laterButton");
		assertEquals(result(), "Later");
	}

	@Test
	public void aDisabledOrMissingButtonStops() {
		for (String id : new String[] { "disabledButton", "noSuchButton" }) {
			try {
				clickButton(id);
				fail("button " + id + " must stop the test");
			} catch (InterruptedException e) {
				assertTrue(e.getMessage().contains(id), e.getMessage());
			}
		}
		try {
			clickButton_ByText("Delete");
			fail("a missing button text must stop the test");
		} catch (InterruptedException e) {
			// Nothing was clicked, so the result text is still empty.
			assertEquals(result(), "");
		}
	}
}
