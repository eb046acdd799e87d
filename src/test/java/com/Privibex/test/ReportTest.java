/*
 * Checks the reporting side of the library: the HTML lines that MyLogger writes to the TestNG
 * report, and the verdict that setMethodState draws from failed and failedAction. It also covers
 * the page of screenshots for unexpected errors, reading message bundles, and the shared TestNG
 * instance with its suite listener. Most checks read back the current test's report output through
 * reportLines.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertSame;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.testng.TestNG;
import org.testng.annotations.Test;

import com.Privibex.listeners.MySuiteLIstener;
import com.Privibex.superscripts.MyLogger;
import com.Privibex.superscripts.WindowHandler;

/** Report lines and verdict, the exception-screens report, message bundles, TestNG set-up */
public class ReportTest extends PortalTest {

	@Test
	public void writesResultLinesAndPassesACleanTest() {
		classMethodLogger.log();
		MyLogger.resultPass("all good");
		MyLogger.resultInfo("some\ninfo");
		// The verdict at the end still reads clean, so this line alone does not set failed.
		MyLogger.resultFailnoScreenShot("a mismatch");
		setMethodState();
		String report = reportLines();
		assertTrue(report.contains(">ReportTest<"), report);
		assertTrue(report.contains(">writesResultLinesAndPassesACleanTest<"), report);
		// The expected strings pin the exact markup, so any change to the logger's HTML shows up
		// here.
		assertTrue(report.contains("OK: </b></font><font color=\"#00B037\"/><i>all good</i>"), report);
		assertTrue(report.contains("INFO: <i>some<br>info</i>"), report);
		assertTrue(report.contains("Verifications and Actions are completed without errors."), report);
	}

	@Test
	public void failsTheTestAfterAFailedCheckOrAction() {
		// Each row holds failed, failedAction and the expected assertion message, and every row
		// runs for both setMethodState and setMethodState_Assistant.
		String[][] cases = { { "true", "false", "The test method was failed with verification errors" },
				{ "false", "true", "The test method was failed with action errors" },
				{ "true", "true", "The test method was failed with verification & action errors" } };
		for (String[] c : cases) {
			for (boolean assistant : new boolean[] { false, true }) {
				failed = Boolean.parseBoolean(c[0]);
				failedAction = Boolean.parseBoolean(c[1]);
				try {
					if (assistant) {
						setMethodState_Assistant("see the user list");
					} else {
						setMethodState("see the user list");
					}
					fail("the test must fail");
				} catch (AssertionError e) {
					assertEquals(e.getMessage(), c[2]);
				}
				// After throwing, the verdict method must have cleared both flags, so the next
				// case and the next test start clean.
				assertTrue(!failed && !failedAction, "the verdict is cleared for the next test");
			}
		}
		assertTrue(reportLines().contains("see the user list"));
	}

	@Test
	public void recordsExceptionScreensUnderTheTestsName() throws IOException {
		File html = new File(TestNG.getDefault().getOutputDirectory(), "exceptionPopUps.html");
		// initializeExceptionHtml returns true once the page exists with its heading.
		assertTrue(initializeExceptionHtml());
		assertTrue(new String(Files.readAllBytes(html.toPath())).contains("<h2>Screens with unexpected errors!</h2>"));
		methodLogger.log();
		getScreenShot();
		// The record is titled from the class and method that methodLogger logged just before.
		WindowHandler.createExceptionRecords("screenshot1.png");
		String records = new String(Files.readAllBytes(html.toPath()));
		assertTrue(records.contains("ReportTest test on method recordsExceptionScreensUnderTheTestsName</a>"), records);
		assertTrue(records.contains("<img height='600' src=\"screenshots/screenshot1.png\">"), records);
	}

	@Test
	public void readsMessageBundlesAndKeepsACopy() throws IOException {
		initializePropertiesPath();
		assertEquals(readproperties("messagehandlingportlet\\MessageHandling", "displayMessages.failedWindowTitle"), "Error");
		assertEquals(readproperties("messagehandlingportlet\\MessageHandling", "displayMessages.deleteQuestion", new String[] { "alice", "system" }),
				"Do you want to delete alice from system?");
		// A missing key gives a message that names the key and the file, using the platform's path
		// separator.
		assertEquals(readproperties("mgmtportal\\Portal", "NOKEY"), "No key NOKEY found in mgmtportal" + File.separator + "Portal_en.properties");
		// A missing bundle gives null and writes a report line.
		assertNull(readproperties("mgmtportal\\Missing", "WAIT"));
		assertTrue(reportLines().contains("File not found"));
		// Each value that is read is also written to a copy under readpropertiesPath, with its
		// arguments filled in.
		String copy = new String(Files.readAllBytes(new File(readpropertiesPath, "messagehandlingportlet" + File.separator + "MessageHandling_en.properties").toPath()));
		assertTrue(copy.contains("displayMessages.failedWindowTitle=Error\n"), copy);
		assertTrue(copy.contains("displayMessages.deleteQuestion=Do you want to delete alice from system?\n"), copy);
	}

	@Test
	public void setsUpTestNGAndItsSuiteListener() throws InterruptedException {
		assertSame(testNG, TestNG.getDefault());
		assertSame(initializeTestNG(), TestNG.getDefault());
		MySuiteLIstener listener = new MySuiteLIstener();
		listener.onStart(null);
		listener.onFinish(null);
		// The listener's onFinish closes the browser, which leaves selenium null.
		assertNull(selenium, "the suite's end closes the browser");
	}
}
