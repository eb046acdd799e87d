package com.Privibex.superscripts;

import com.Privibex.S02_LinkHelper;
import com.Privibex.S07_VerifyHelper;
import com.Privibex.S09_ButtonsHelper;
import com.Privibex.S10_NavigateHelper;
import com.Privibex.S11_WindowHandlerHelper;
import com.Privibex.SeleniumPropertiesLibrary;
import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.WebDriver;

/**
 * Core Library. The core functionality of the project, such as loging in and
 * out, selecting windows e.t.c.
 */
public class Core implements SeleniumPropertiesLibrary {

	/**
	 * Static state shared by every Core instance and caller. reexecutedClick is only incremented
	 * here. noSuchWindow is only set to true here. windowHandlersTimestamp maps each tracked
	 * window handle to the time it was first seen.
	 */
	public static int reexecutedClick = 0;
	public static boolean noSuchWindow = false;
	public static HashMap<String, Long> windowHandlersTimestamp = new HashMap<String, Long>();

	/**
	 * Position matters: matchAssignedHelpBook picks entries by index.
	 */
	public static String[] HelpBooks = { "cmp", "um", "uc_app", "mediaServer",
			"osvoice", "osbasst", "rg8700" };

	/**
	 * Maximizes the browser.
	 * 
	 */
	public void maximizeBrowser(Selenium selenium) {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		selenium.windowMaximize();
	}

	/**
	 * Sleep method. A waiting method that counts the total waiting time down to
	 * zero and prints the remaining time seconds in the report.
	 * 
	 * @param msec
	 *            Total waiting (sleep) time in msec
	 * @throws InterruptedException
	 */
	public static void sleep(long msec) throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName()
				+ " for: "
				+ msec
				+ " msecs");

		// Counts down whole seconds, then sleeps the remainder. Example: 2500 ms logs "Wait...2"
		// and "Wait...1", sleeps 1000 ms twice, then sleeps 500 ms. Values under 1000 only sleep
		// the remainder. A negative msec makes Thread.sleep throw IllegalArgumentException.
		for (int i = 0; i < msec / 1000; i++) {
			long timeout = (msec / 1000 - i);
			MyLogger.resultInfo("Wait..." + timeout);
			Thread.sleep(1000);
		}
		Thread.sleep(msec % 1000);

	}

	/**
	 * Checks if the Admin portal user is logged in.
	 * 
	 * @param sele
	 * @return boolean status
	 */
	public static boolean amIloggedToCMP(Selenium sele) {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		boolean islogged = false;
		try {
			// Login is inferred from the absence of the login button. Any exception from the check
			// counts as not logged in.
			if (!sele.isElementPresent("theButton")) {
				MyLogger.resultInfo("You are logged in to CMP...");
				islogged = true;
			}
		} catch (Exception ex) {
		}
		return islogged;
	}

	/**
	 * Checks if the OpenBranch user is logged in.
	 * 
	 * @param sele
	 * @return boolean status
	 */
	public static boolean amIloggedToOB(Selenium sele) {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		boolean islogged = false;
		try {
			if (!sele.isElementPresent("//input[@value='Login']")) {
				MyLogger.resultInfo("You are logged in to OpenBranch...");
				islogged = true;
			}
		} catch (Exception ex) {
		}
		return islogged;
	}

	/**
	 * Checks if the browser is already logged in CMP (admin portal). If not, it
	 * logs in CMP.
	 * 
	 * @param username
	 * @param password
	 * @param sele
	 * @return boolean status
	 */
	public boolean loginCMP(String username, String password, Selenium sele,
			WebDriver driver) throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName()
				+ " as: " + username + " with password: ********");
		WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver, 0);
		boolean logged = false;

		// Up to 4 rounds. Credentials are typed only while the username field is present, and each
		// failed check refreshes the page before the next round.
		for (int second = 0; second < 4; second++) {
			try {
				if (sele.isElementPresent("usernameInput")) {
					sele.type("usernameInput", username);
					sele.type("passwordDisplayInput", password);
					sele.click("theButton");
					MyLogger.resultInfo("The login button was clicked!");
					WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver,
							0);
				}
			} catch (Exception ex) {
			}
			logged = Core.amIloggedToCMP(sele);
			// helpLinkHelper reads this flag. loginOB does not set it.
			SeleniumWebdriver.logged = logged;
			if (logged) {
				MyLogger.resultInfo("User '" + username + "' has logged in");
				break;
			} else {
				MyLogger.resultError("The login was not possible...");
				sele.refresh();
				SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
			}
		}
		return logged;
	}

	/**
	 * Checks if the browser is already logged in to OpenBranch. If not, it logs
	 * in OpenBranch.
	 * 
	 * @param username
	 * @param password
	 * @param sele
	 * @return boolean status
	 */
	public boolean loginOB(String username, String password, Selenium sele,
			WebDriver driver) throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName()
				+ " as: " + username + " with password: ********");
		WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver, 0);
		boolean logged = false;

		for (int second = 0; second < 4; second++) {
			try {
				if (sele.isElementPresent("username")) {
					sele.type("username", username);
					sele.type("password", password);
					sele.click("//input[@value='Login']");
					MyLogger.resultInfo("The login button was clicked!");
					WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver,
							0);
				}
			} catch (Exception ex) {
			}
			logged = Core.amIloggedToOB(sele);
			if (logged) {
				MyLogger.resultInfo("User '" + username + "' has logged in");
				break;
			} else {
				MyLogger.resultError("The login was not possible...");
				sele.refresh();
				SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
			}
		}
		return logged;
	}

	/**
	 * Logs out the admin portal user.
	 * 
	 * @param sele
	 * @throws InterruptedException
	 */
	public void logoutCMP(WebDriver driver, Selenium sele)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		String check = "nok";

		int second = 0;
		for (; second < 4; second++) {
			try {
				// Check states: "nok" means the logout link was never seen, "found" means it was
				// clicked but the login button did not return, and "ok" means the logout
				// succeeded. After one click that does not log out, the loop stops, so the click
				// is never retried.
				if (sele.isElementPresent("login")) {
					check = "found";
					driver.findElement(By.id("login")).click();
					WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver,
							2);

					// the login button is expected back once logged out
					if (!sele.isElementPresent("theButton")) {
						break;
					}
					check = "ok";
					MyLogger.resultInfo("The Logout button was clicked and succeeded!");
					// Cleared so that selectWindowMain will not replay a navigation from the
					// logged-out session.
					SeleniumWebdriver.lastGoTo_Path = null;
					SeleniumWebdriver.lastGoTo_Xpath = null;
					break;
				}
			} catch (Exception ex) {
			}
		}
		// second only reaches 4 when no pass found the link; every other exit breaks out earlier.
		if (second >= 4) {
			SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
		}
		if ("found".equals(check)) {
			MyLogger.resultError("The Logout button was found and clicked but the user did not logout!");
			SeleniumWebdriver.failedAction = true;
		}
		if ("nok".equals(check)) {
			MyLogger.resultError("The Logout button was not found!");
			SeleniumWebdriver.failedAction = true;
		}
	}

	/**
	 * Logs out the OpenBranch user.
	 * 
	 * @param sele
	 * @throws InterruptedException
	 */
	public void logoutOB(WebDriver driver, Selenium sele)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		String check = "nok";

		int second = 0;
		for (; second < 4; second++) {
			try {
				if (sele.isElementPresent("//a[.='Logout']")) {
					check = "found";
					driver.findElement(By.xpath("//a[.='Logout']")).click();
					WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver,
							2);

					// the login button is expected back once logged out
					if (!sele.isElementPresent("//input[@value='Login']")) {
						break;
					}
					check = "ok";
					MyLogger.resultInfo("The Logout button was clicked and succeeded!");
					SeleniumWebdriver.lastGoTo_Path = null;
					SeleniumWebdriver.lastGoTo_Xpath = null;
					break;
				}
			} catch (Exception ex) {
			}
		}
		if (second >= 4) {
			SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
		}
		if ("found".equals(check)) {
			MyLogger.resultError("The Logout button was found and clicked but the user did not logout!");
			SeleniumWebdriver.failedAction = true;
		}
		if ("nok".equals(check)) {
			MyLogger.resultError("The Logout button was not found!");
			SeleniumWebdriver.failedAction = true;
		}
	}

	/**
	 * Initiates the windowHandlersTimestamp table which contains a record of
	 * the Browser windows and their timestamps.
	 * 
	 */
	public static void initWindows(WebDriver driver) {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		// Resets tracking to the current window alone. selectWindow counts open handles against
		// this table's size, so it must be called while only the main window is open, or later
		// pop-up detection is off by the extra windows.
		windowHandlersTimestamp.clear();
		windowHandlersTimestamp.put(driver.getWindowHandle(),
				System.currentTimeMillis());

	}

	/**
	 * Checks if the last click was executed on a clickable web element to decide if the click
	 * is correct.
	 * 
	 * @param sele
	 * @return boolean status as result
	 * @throws InterruptedException
	 */
	public static boolean lastClickApproved(Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		String method = SeleniumWebdriver.lastClickMethod;
		Object methodArg1 = SeleniumWebdriver.lastClickArguments[0];
		Object methodArg2 = SeleniumWebdriver.lastClickArguments[1];
		boolean approved = false;
		// A click is approved only if its first argument still appears on the page as a locator or
		// as text. Methods containing "clickArrow" are never approved. A non-String argument fails
		// the cast, is caught, and counts as not approved.
		if (methodArg1 != null && method != null) {
			if (!method.contains("clickArrow")) {
				try {
					if (sele.isElementPresent((String) methodArg1)
							|| sele.isTextPresent((String) methodArg1)) {
						MyLogger.resultInfo("The last click action was approved: "
								+ method
								+ " By arg1: "
								+ methodArg1
								+ " By arg2: " + methodArg2);
						approved = true;
					}
				} catch (Exception ex) {
					MyLogger.resultInfo("The last click action was not approved!");
				}
			}
		}
		return approved;

	}

	/**
	 * Re-executes the last click action on the web element.
	 * 
	 * @param sele
	 * @throws InterruptedException
	 */
	public static void reExecuteLastClick(Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		String method = SeleniumWebdriver.lastClickMethod;
		boolean status = false;
		Object methodArg1 = SeleniumWebdriver.lastClickArguments[0];
		Object methodArg2 = SeleniumWebdriver.lastClickArguments[1];
		// The stored click is cleared after any dispatch attempt, so it can be replayed at most
		// once. If the helper throws, the exception is swallowed and the stored click is kept.
		try {
			if (method == "clickButton") {
				S09_ButtonsHelper.clickButton((String) methodArg1);
				status = true;
			} else if (method == "clickButton_byName") {
				S09_ButtonsHelper.clickButton_byName((String) methodArg1);
				status = true;
			} else if (method == "clickButton_byValue") {
				S09_ButtonsHelper.clickButton_byValue((String) methodArg1);
				status = true;
			} else if (method == "clickButton_byContainID") {
				S09_ButtonsHelper.clickButton_byContainID((String) methodArg1);
				status = true;
			} else if (method == "clickButton_ByXpath") {
				S09_ButtonsHelper.clickButton_ByXpath((String) methodArg1);
				status = true;
			} else if (method == "clickButton_ByText") {
				S09_ButtonsHelper.clickButton_ByText((String) methodArg1);
				status = true;
			} else if (method == "clickLink_ByLinkText") {
				S02_LinkHelper.clickLink_ByLinkText((String) methodArg1);
				status = true;
			} else if (method == "clickLink_ByID_ByPosition") {
				// The second argument of this method must be an Integer.
				S02_LinkHelper.clickLink_ByID_ByPosition((String) methodArg1,
						(Integer) methodArg2);
				status = true;
			} else if (method == "clickLink_ByContainedOnclick") {
				S02_LinkHelper.clickLink_ByContainedOnclick((String) methodArg1,
						(String) methodArg2);
				status = true;
			} else if (method == "goToMenu") {
				S10_NavigateHelper.goToMenu((String) methodArg1);
				status = true;
			} else if (method == "goToXpath") {
				S10_NavigateHelper.goToXpath((String) methodArg1, (String) methodArg2);
				status = true;
			} else if (method == "clickTo") {
				S10_NavigateHelper.clickTo((String) methodArg1);
				status = true;
			}
			if (status)
				MyLogger.resultInfo("The Last Click action was re-executed!");
			else
				MyLogger.resultFailnoScreenShot("The Last Click action was not re-executed as the click action is not"
						+ " a known one!");
			SeleniumWebdriver.lastClickMethod = null;
			SeleniumWebdriver.lastClickArguments[0] = null;
			SeleniumWebdriver.lastClickArguments[1] = null;
		} catch (Exception ex) {
		}

	}

	/**
	 * It is called by the rest library whenever we are about to read from a new
	 * window for the first time. If no new window is found, tries to re-execute
	 * the last click action.
	 * 
	 * @param sele
	 * @throws InterruptedException
	 */
	public static String selectWindow(Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		Set<String> handles = null;
		try {
			// get the window handles
			handles = driver.getWindowHandles();
			int times = 30;
			// Waits up to 30 × 500 ms = 15 s for exactly one more handle than the table tracks,
			// which is the expected new pop-up. It ends early once the count matches. After the
			// timeout the count may still differ, and the switch below handles that.
			while (times > 0 && handles.size() != windowHandlersTimestamp.size()+1 ) {
				times--;
				
				Thread.sleep(500);
				handles = driver.getWindowHandles();

			}
			
			// Zero handles means the browser is gone, so it is closed and the test stops. A single
			// handle means only the main window is open.
			switch (handles.size()) {
			case 0:
				MyLogger.resultFailnoScreenShot("No Browser found");
				SeleniumWebdriver.closeBrowser();
				throw new InterruptedException("No Browser found, so selenium is terminated!");
			case 1:
				MyLogger.resultErrornoScreenShot("A new pop up was not found, only Main exists!");
				// The static counter permits a single replay of the last click. The recursive call
				// runs with the counter at 1, so a second miss goes to the other branch and ends
				// the test instead of recursing again.
				if (reexecutedClick == 0 && lastClickApproved(sele, driver)) {
					reExecuteLastClick(sele, driver);
					reexecutedClick += 1;
					selectWindow(sele, driver);
					return driver.getWindowHandle();
				} else if (reexecutedClick > 0 || !lastClickApproved(sele, driver)) {
					MyLogger.resultErrornoScreenShot("Test method is going to be " +
							"re-executed!");
					noSuchWindow = true;
					// Returns to the main window and resets tracking before stopping, so the next
					// test starts from a known state.
					selectWindowMain(SeleniumWebdriver.Main, sele, driver);
					initWindows(driver);
                    throw new InterruptedException(
                    		"The expected pop up was not found, so test is terminated!");
				}
			}

			handles = driver.getWindowHandles();

			boolean newWindow = false;
			
			// Equal counts mean one tracked window closed and one untracked window opened. The
			// closed handle is dropped from the table, and the loop stops right after that
			// removal.
			if (handles.size() == windowHandlersTimestamp.size()){
				//search for the closed window
				for (Map.Entry<String, Long> key : windowHandlersTimestamp
						.entrySet()) {
					if (!handles.contains(key.getKey())) {
						windowHandlersTimestamp.remove(key.getKey());
						// New window exists
						MyLogger.resultInfo("A new pop up was found and is going to be selected");
						newWindow = true;
						break;
					}

				}
				if (!newWindow) {
					// No closed window was detected
					MyLogger.resultErrornoScreenShot("No new pop up was found!");

					if (reexecutedClick == 0 && lastClickApproved(sele, driver)) {
						// we re-execute the GoTo action, in order to reach the
						// expected window
						reExecuteLastClick(sele, driver);
						reexecutedClick += 1;
						selectWindow(sele, driver);
						return driver.getWindowHandle();
					} else if (reexecutedClick > 0 || !lastClickApproved(sele, driver)) {
						MyLogger.resultErrornoScreenShot("Test method is going to" +
								" be re-executed!");
						S11_WindowHandlerHelper.clearWindows();
						noSuchWindow = true;
						throw new InterruptedException(
								"The expected pop up was not found, so test is terminated!");
					}
				}
			} else if (handles.size() == windowHandlersTimestamp.size()+1) {
				MyLogger.resultInfo("A new pop up was found and is going to be selected");

			} else {
				MyLogger.resultFailnoScreenShot("More than expected window found : " +
						handles.size() + " " +",so test will be terminated");
				S11_WindowHandlerHelper.clearWindows();
				throw new InterruptedException("More than expected window found : " +
						handles.size() + " " +",so test will be terminated");

			}

			// Find the newest window. A handle missing from the table is stamped with the current
			// time, which is never earlier than any stored time, so a fresh pop-up always wins.
			// Example: with table {A:1000, B:2000} and open handles {A, B, C}, C is stamped with
			// "now" and selected. Among stored handles, ties go to the first one seen, because the
			// test below uses a strict "<".
			String mostrecent = null;
			Long recenttime = 0L;
			// find the newest active window
			for (String handle : handles) {
				
				if (windowHandlersTimestamp.get(handle) == null) {
					
					Long ct = System.currentTimeMillis();
					windowHandlersTimestamp.put(handle, ct);
					recenttime = ct;
					mostrecent = handle;
				} 
				
				Long t = windowHandlersTimestamp.get(handle);
				
				if (recenttime < t) {
					recenttime = t;
					mostrecent = handle;
				}

			}

			// a closed window is dropped from the table and the current window is kept
			for (Map.Entry<String, Long> key : windowHandlersTimestamp
					.entrySet()) {
				if (!handles.contains(key.getKey())) {
					windowHandlersTimestamp.remove(key.getKey());
					return driver.getWindowHandle();
				}

			}

			// select the newest window handle
			for (int second = 0; second < 5; second++) {
				try {
					driver.switchTo().window(mostrecent);

					String title = driver.getTitle();
					sele.windowFocus();
					WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver, 0);
					MyLogger.resultInfo("A new page with title '" + title
							+ "' and id '" + driver.getWindowHandle()
							+ "' has been selected!");
					helpLinkHelper(SeleniumWebdriver.checkHelp, driver);
					break;

				} catch (Exception e) {
					MyLogger.resultFailnoScreenShot(e.getMessage());
				}

			}

		} catch (Exception e) {
			MyLogger.resultErrornoScreenShot(e.getMessage());

			throw new InterruptedException(e.getMessage());
		}
		return driver.getWindowHandle();
	}

	/**
	 * Identical to selectWindow, with the exception that it does not check if
	 * new windows were found, only if handles exist. It selects the most recent
	 * window and returns its handler.
	 * 
	 * @param sele
	 * @throws InterruptedException
	 */
	public static String selectAnyTopWindow(Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName());
		Set<String> handles = null;
		try {
			handles = driver.getWindowHandles();
			// Closes the browser and returns null when no window is open. Closed handles stay in
			// the table.
			if (handles.size() == 0) {
				MyLogger.resultFailnoScreenShot("No Browser found");
				SeleniumWebdriver.closeBrowser();
				return null;
			} else {
				String mostrecent = null;
				Long recenttime = 0L;

				// find the newest active window
				for (String handle : handles) {
					if (windowHandlersTimestamp.get(handle) == null) {

						Long ct = System.currentTimeMillis();
						windowHandlersTimestamp.put(handle, ct);
						recenttime = ct;
						mostrecent = handle;
					}

					Long t = windowHandlersTimestamp.get(handle);

					if (recenttime < t) {
						recenttime = t;
						mostrecent = handle;
					}

				}

				// select the newest window handle
				for (int second = 0; second < 5; second++) {
					try {
						driver.switchTo().window(mostrecent);

						WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele,
								driver, 0);
						break;
					} catch (Exception e) {
						MyLogger.resultFailnoScreenShot(e.getMessage());
					}
				}
				return driver.getWindowHandle();
			}
		} catch (Exception e) {
			MyLogger.resultErrornoScreenShot("No window handles could be found!");
			throw new InterruptedException("No window handles could be found!");
		}
	}

	/**
	 * A method that switches to the window that its name given as parameter to
	 * it.
	 * 
	 * @param windowID
	 *            Input argument
	 * @param sele
	 * @throws InterruptedException
	 */
	public static void selectWindow(String windowID, Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName()
				+ " with id: " + windowID);
		String status = "nok";
		Set<String> handles = null;
		try {

			handles = driver.getWindowHandles();
			int times = 30;
			// Unlike the overload above, this waits (up to 15 s) for one handle fewer than the
			// table tracks, meaning the pop-up that was just used has closed.
			while (times > 0 && handles.size() != windowHandlersTimestamp.size() - 1) {
				times--;

				Thread.sleep(500);
				handles = driver.getWindowHandles();

			}

			switch (handles.size()) {
			case 0:
				MyLogger.resultFailnoScreenShot("No Browser found");
				SeleniumWebdriver.closeBrowser();
                  throw new InterruptedException(
                  		"No Browser found, so selenium is terminated!");
			// Only the main window remains, so the expected pop-up is missing. Main is reselected
			// and tracking reset before the test stops.
			case 1:
				  MyLogger.resultErrornoScreenShot("No pop up found only Main exists!");

				  selectWindowMain(SeleniumWebdriver.Main, sele, driver);
				  initWindows(driver);

                  throw new InterruptedException(
                  		"The expected pop up was not found, so test is terminated!");
			default:
				for (int second = 0; second < 5; second++) {
					try {

						driver.switchTo().window(windowID);
						sele.windowFocus();

						WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver, 0);

						status = "ok";
						try {
							handles = driver
									.getWindowHandles();
						} catch (Exception e) {

							MyLogger.resultErrornoScreenShot("No window handles could be found!");
                            throw new InterruptedException(
                            		"No window handles could be found!");
						}
						// Iterates over a copy, so entries can be removed from the live table
						// during the loop.
						for (Map.Entry<String, Long> key : new HashMap<String, Long>(windowHandlersTimestamp)
								.entrySet()) {
							if (!handles.contains(key.getKey())) {
								windowHandlersTimestamp.remove(key.getKey());
							}
						}
						MyLogger.resultInfo("The window with id " + windowID +
                                " was located and selected!");

						break;
					} catch (Exception e) {
					}
				}
				break;
			}
		} catch (Exception e) {
			MyLogger.resultErrornoScreenShot(e.getMessage());

			throw new InterruptedException(e.getMessage());
		}
		if ("nok".equals(status)) {
			MyLogger.resultErrornoScreenShot("The window with id " + windowID +
					" was not possible to get located!");
			S11_WindowHandlerHelper.clearWindows();
            throw new InterruptedException(
            		"The window with id " + windowID +
                    " was not possible to get located!");
		}

		try {
			// An extra page-load wait with a fixed "10000" value. Failures here are printed but do
			// not stop the call.
			WaitFor.waitforPageToLoad("10000", sele, driver, 0);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * A method that switches to the Main table.
	 * 
	 * @param windowID
	 *            Input argument
	 * @param sele
	 * @throws InterruptedException
	 */
	public static void selectWindowMain(String windowID, Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName()
				+ " with id: " + windowID);
		String status = "nok";

		for (int second = 0; second < 5; second++) {
			try {
				// The 300 ms pause before each of the 5 attempts is logged through sleep. The
				// status moves from "nok" to "selected", then to "loaded" or "reloaded".
				sleep(300); 

				driver.switchTo().window(windowID);

				// clean up the iframes tree, to select the default content(Main)
				driver.switchTo().defaultContent();

				sele.windowFocus();
				status = "selected";
				// Tracking restarts from the main window, so every pop-up handle is forgotten.
				initWindows(driver); 
				// We do a mouseOver action in order to refresh the page
				try {
					// Replays the last navigation as a hover, preferring the stored path over the
					// stored xpath. Any failure here is ignored so that selection can continue.
					if (SeleniumWebdriver.lastGoTo_Path != null) {
						Navigate.xpathToBeUsed(SeleniumWebdriver.lastGoTo_Path, sele, driver);

					} else if (SeleniumWebdriver.lastGoTo_Xpath != null)
						sele.mouseOver(SeleniumWebdriver.lastGoTo_Xpath);

				} catch (Exception exxx) {

				}
				MyLogger.resultInfo("The Main window with id "
						+ windowID + " was located and selected!");
				// When the page does not finish loading, the last GoTo is replayed, or the page is
				// refreshed if none is stored. Only a successful replay ends the loop early. After
				// a refresh the next attempt starts over.
				if (WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver,
						3)) {
					status = "loaded";
					break;
				} else {
					MyLogger.resultInfo("The Main window is still loading, I will try to execute again the last GoTo action!");
					if (SeleniumWebdriver.lastGoTo_Path != null) {
						if (Navigate.goToMenu(SeleniumWebdriver.lastGoTo_Path, sele, driver)) {
							status = "reloaded";
							break;
						}

					} else if (SeleniumWebdriver.lastGoTo_Xpath != null) {
						if (Navigate.goToTab_byXPath(SeleniumWebdriver.lastGoTo_Xpath, sele, driver)) {
							status = "reloaded";
							break;
						}

					} else {
						MyLogger.resultInfo("Last GoTo action is not stored, the page is going to be refreshed!");
						sele.refresh();
					}
				}

			} catch (Exception e) {
			}
		}
		if ("nok".equals(status)) {
			MyLogger.resultErrornoScreenShot("The Main window with id " +
					windowID +" was not possible to get located!");
			SeleniumWebdriver.closeBrowser();
            throw new InterruptedException(
            		"The Main window with id " + windowID +
                    " was not possible to get located!");
		} else if ("selected".equals(status)) {
			MyLogger.resultErrornoScreenShot("The Main window with id " +
					windowID +	" was selected but still loading!");
			SeleniumWebdriver.closeBrowser();
            throw new InterruptedException(
            		"The Main window with id " + windowID +
                    " was selected but still loading!");
		} else if ("reloaded".equals(status))
			MyLogger.resultInfo("The Main window with id " + windowID +
                    " was succesfully reloaded!");

	}

	/**
	 * A method that switches to the frame whose name was given as parameter. To
	 * select a sub frame, the separator "." must be used to seperate frames.
	 * 
	 * @param frameName
	 *            Input argument
	 * @param sele
	 * @param driver
	 * @throws InterruptedException
	 */
	public void selectFrame(String frameName, Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName());

		String local = frameName;
		try {
			// clean up the iframes tree, to select the default content(Main)
			driver.switchTo().defaultContent();

			// Walks the dotted path from the top document. Example: "a.b.c" switches to frame a,
			// then b inside a, then c inside b. After the loop, local holds the last segment.
			if (frameName.contains(".")) {
				while (local.indexOf(".") > -1) {

					int dot = local.indexOf(".");

					String currentFrame = local.substring(0, dot);
					driver.switchTo().frame(currentFrame);
					local = local.substring(dot + 1);
				}
			}

			if (!local.contains(".")) {
				driver.switchTo().frame(local);
			}

			MyLogger.resultInfo("The frame '" + frameName
					+ "' has been selected");
		} catch (Exception exxx) {
			MyLogger.resultError("The frame '" + frameName
					+ "' was not selected");
		}
	}

	/**
	 * Given there is a just visited window which is not the Main, this method
	 * will close this window. If the  selected window is the Main, never close it.
	 * 
	 * @param sele
	 * @param driver
	 * @throws InterruptedException
	 */
	public static void closeSelectedWindow(Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
		
		// driver.close() closes the current window. The driver must then be switched to another
		// window before it is used again.
		if (!getWindow(sele, driver).equals(SeleniumWebdriver.Main)) {
			driver.close();
			MyLogger.resultInfo("The previously selected window was closed!");
		} else {
			MyLogger.resultErrornoScreenShot("The previously selected window is the Main" +
					" and cannot be closed!");
			SeleniumWebdriver.failedAction = true;
		}
	}

	/**
	 * A method that switches to a window based on its title, wait until a
	 * certain epxected window pop-up is newly opened. input by user.
	 * 
	 * @param windowTitle
	 *            Input argument
	 * @param sele
	 * @return
	 * @throws InterruptedException
	 */
	public String selectWindow_ByTitle(String windowTitle, Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName()
		+ " with title: " + windowTitle);

		// 15 rounds with no pause. Each round switches through the open windows to read their
		// titles, so the focused window changes while searching.
		for (int second = 0; second < 15; second++) {

			try {
				// get the windows handles, to switch among the windows
				Object[] handles = driver.getWindowHandles().toArray();
				for (int i = 0; i <= handles.length; i++) 
				{
					driver.switchTo().window(handles[i].toString());
					if (driver.getTitle().equals(windowTitle)) {
						// select the window
						driver.switchTo().window(handles[i].toString());
						sele.windowFocus();
						WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver,
								0);

						MyLogger.resultInfo("The " + windowTitle
							+ " window pop up was selected!");

						// return the id so that it can be saved
						return handles[i].toString();
					}
				}
			} catch (Exception ex) {
			}
			SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
		}
		// noSuchWindow is set before throwing so that callers can tell a missing window apart from
		// other failures.
		getWindow(sele, driver);
		noSuchWindow = true;
		MyLogger.resultError("The expected window " + windowTitle
				+ " was not found!");
		throw new InterruptedException("The expected window " + windowTitle
				+ " was not found!");
	}

	/**
	 * Placeholder for handling the "Please Wait..." pop up; it only logs the
	 * call.
	 * 
	 * @param windowID
	 *            Input argument
	 * @param sele
	 * @throws InterruptedException
	 */
	public void handlePleaseWait(String windowID, Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName() + " with id containing: " + windowID);
	}

	/**
	 * returns a string that indicates the window the current thread is
	 * currently communicating with. The value returned is always valid and
	 * represents the current window even after selectWindow is called.
	 * 
	 * @param sele
	 * @return
	 * @throws InterruptedException
	 */
	public static String getWindow(Selenium sele, WebDriver driver) throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName());
		return driver.getWindowHandle();
	}

	/**
	 * Get Number of Window Handles
	 * 
	 * @return
	 * @throws InterruptedException
	 */
	public int getWindowsNumber(WebDriver driver) throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName());
		int number = 0;
		try {
			number = driver.getWindowHandles().size();

			MyLogger.resultInfo("Number of found windows are: " + number);
		} catch (Exception e) {
            MyLogger.resultErrornoScreenShot(
            		"No window handles could be found!");
            throw new InterruptedException(
            		"No window handles could be found!");
		}

		return number;
	}

	/**
	 * A method that types the text of the sFilePath parameter in the uploading
	 * field of hsLocator parameter.
	 * 
	 * @param id
	 *            ID of the file import field
	 * @param path
	 *            Import file
	 * @param sele
	 * @throws InterruptedException
	 */
	public void uploadFile(String id, String path, Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName() +" for field with id: "+ id + " and filepath: " + path);
		String check = "nok";

		// The path is checked on the machine running the test. sendKeys passes the path to the
		// file input.
		boolean exists = (new File(path)).exists();
		if (exists) {
			int second = 0;
			for (; second < 20; second++) {
				try {
					if (sele.isElementPresent(id) && sele.isEditable(id)) {
						driver.findElement(By.id(id)).sendKeys(path);
						check = "ok";
						MyLogger.resultInfo("The import file was given : " + path);
						break;
					}
				} catch (Exception e) {
				}
				SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
			}
			if (second >= 20) {
				SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
			}
		} else
			MyLogger.resultError(
					"The import file was not found under: " + path);
		if ("nok".equals(check)) {
			MyLogger.resultError("The import file was not given!");
			// Thrown with no message.
			throw new InterruptedException();
		}

	}

	/**
	 * Method for uploading files. Same as uploadFile but given that from many
	 * files with the same id like "uploadedFile" one needs to be uploaded and
	 * the rest imports are hidden we can't use only the id but also need the
	 * position of the desired import menu.
	 * 
	 * @param id
	 *            ID of the file import field
	 * @param index
	 *            Position in the 'uniquie' tree
	 * @param path
	 *            Import file
	 * @param sele
	 * @throws InterruptedException
	 */
	public void uploadFile_uniqueFieldsId(String id, int index, String path,
			Selenium sele, WebDriver driver) throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
				.getMethodName() + " for unique field id: " + id +
				" at position: " + index + " and filepath: " + path);
		String check = "nok";

		int second = 0;
		for (; second < 20; second++) {
			try {
				// A null or empty path counts as success without typing anything.
				if (path == null || path.equals("")) {
					check = "ok";
					break;
				} else if (sele.isElementPresent(id) && sele.isEditable(id)) {

					// index is zero-based over every element with this id. An index out of range
					// throws, is caught, and the attempt is retried, up to 20 times with no pause.
					driver.findElements(By.id(id)).get(index).sendKeys(path);
					check = "ok";
					MyLogger.resultInfo("The import file: " + path +" was given!");
					break;
				}

			} catch (Exception e) {
			}
			SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
		}
		if (second >= 20) {
			SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
		}
		if ("nok".equals(check)) {
			MyLogger.resultError("The import file was not given!");
			throw new InterruptedException();
		}

	}

	/**
	 * Through this method we able to handle the native confirmation messages
	 * that are not part of the CXMP system but of the system itself.
	 * 
	 * @param action
	 *            Input argument ok,cancel, alert
	 */
	public void javaScriptConfirmation(String action, WebDriver driver) {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName() + " to: " + action + " javascript");

		try {
			// Overrides the page's confirm or alert function in the current document only. It must
			// run before the dialog is triggered, and a new page load brings back the native
			// functions. Any other action string does nothing.
			if (action.equals("ok")) {
				((JavascriptExecutor) driver)
						.executeScript("window.confirm = function(msg){return true;};");
			}
			if (action.equals("cancel")) {
				((JavascriptExecutor) driver)
						.executeScript("window.confirm = function(msg){return false;};");
			}
			if (action.equals("alert")) {
				((JavascriptExecutor) driver)
						.executeScript("window.alert = function(msg){};");
			}
		}

		catch (Exception e) {
			MyLogger.resultError(
					"The expected javaScript confirmation message could not be found!");
		}

	}

	/**
	 * Through this method we are able to handle the native confirmation message
	 * that is a javascript pop up.
	 * 
	 * @param action
	 *            Input argument ok, cancel
	 * @throws InterruptedException
	 */
	public void alert_handle(String action, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName() + " to: " + action + " the alert");
		try {
			Alert alert = driver.switchTo().alert();
			// Waits 3 s after switching to the alert. Actions other than "ok" and "cancel" leave
			// the alert open.
			Thread.sleep(3000);
			if (action.equals("ok")) {
				alert.accept();
			}

			if (action.equals("cancel")) {
				alert.dismiss();
			}
		} catch (NoAlertPresentException e) {
			MyLogger.resultError("The expected alert was not found!");
			SeleniumWebdriver.failedAction = true;
		}
	}

	/**
	 * Through this method we are able to handle the native confirmation message
	 * that is a javascript pop up. Compares the text of the alert with the one
	 * provided by the user.
	 * 
	 * @param text
	 *            Input argument
	 * @throws InterruptedException
	 */
	public Alert alert_verifyText(String text, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName() + " for text: " + text);
		Alert alert = null;
		try {
			alert = driver.switchTo().alert();
			String x = alert.getText();

			// Exact match is required. A mismatch marks the test failed and passes both texts to
			// checklogs. Returns null when no alert is open.
			if (text.equals(x)) {
				MyLogger.resultPass("The alert was found to contain text: " +
						"\"" + text + "\"");
			} else {
				SeleniumWebdriver.failed = true;
				MyLogger.resultFail("The alert was not found to contain " +
						"the expected text");
				S07_VerifyHelper.checklogs(x, text);

			}

		}

		catch (NoAlertPresentException e) {
			MyLogger.resultError("The expected alert was not found!");
			SeleniumWebdriver.failedAction = true;
		}
		return alert;
	}

	/**
	 * Through this method we are able to handle the native confirmation message
	 * that is a javascript pop up. Compares the text of the alert with the one
	 * provided by the user.
	 * 
	 * @param action
	 *            Input argument
	 * @param text
	 *            Input argument
	 * @throws InterruptedException
	 */
	public void alert_verifyTextAndHandle(String action, String text, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName()+ " to: " + action + " the alert" + " for text: "
				+ text);

		try {
			Alert alert = alert_verifyText(text, driver);
			// No alert was found; alert_verifyText has already logged that and set failedAction.
			if (alert == null)
				return;
			// Logs a countdown of 3, 2, 1 before acting.
			sleep(3000);
			if (action.equals("ok")) {
				alert.accept();
			} else if (action.equals("cancel")) {
				alert.dismiss();
			}

		}

		catch (NoAlertPresentException e) {
			MyLogger.resultError("The expected alert was not found!");
			SeleniumWebdriver.failedAction = true;
		}
	}

	/**
	 * A method that verifies if the link is present on the screen and returns
	 * its id.
	 * 
	 * @param test
	 *            Input argument
	 * @param sele
	 * @return
	 * @throws InterruptedException
	 */
	public String validateLinkText(String test, Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName());
		String id = null;

		String check = "nok";

		int second = 0;
		// Polls up to 60 times at 1 s intervals. On failure it returns null and only logs an
		// error.
		for (; second < 60; second++) {
			try {
				if (sele.isTextPresent(test)) {
					id = driver.findElement(By.linkText(test)).getAttribute(
							"id");
					check = "ok";
					MyLogger.resultInfo("OK: Validation for " + test
							+ " was successful and the link id is: " + id);
					break;
				}
			} catch (Exception e) {
			}
			Thread.sleep(1000);
		}
		if (second >= 60) {
			SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
		}
		if ("nok".equals(check))
			MyLogger.resultError("Validation for " + test
					+ " was not successful!");

		return id;
	}

	/**
	 * Meant to populate text boxes from the values of a map; when the map is
	 * not empty it only probes and types into an empty locator.
	 * 
	 * @param mymap
	 *            Map that carries the key-value pairs
	 * @param sele
	 * @throws InterruptedException
	 */
	public void fillMapForm(Map mymap, Selenium sele)
			throws InterruptedException {

		Collection<String> coll = mymap.values();
		Iterator<String> iterator = coll.iterator();
		if (iterator.hasNext()) {
			String key = iterator.next();
			int second = 0;
			for (; second < 60; second++) {
				try {
					if (sele.isElementPresent("")) {
						sele.type("", "");
					}
					break;
				} catch (Exception e) {
				}
			}
			if (second >= 60) {
				SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
			}

		}

	}

	/**
	 * Switches to the window that contains in its title the string given as
	 * parameter.
	 * 
	 * @param title
	 *            Input argument
	 * @param sele
	 * @throws InterruptedException
	 */
	public String selectWindow_byContainingTitle(String title, Selenium sele,
			WebDriver driver) throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName() + " for window with name: " + title);

		// 35 rounds with no pause. The first window whose title contains the text wins.
		for (int second = 0; second < 35; second++) {

			try {
				// get the windows handles, to switch among the windows
				Object[] handles = driver.getWindowHandles().toArray();
				for (int i = 0; i <= handles.length; i++) 
				{
					driver.switchTo().window(handles[i].toString());
					String myTitle = driver.getTitle();

					if (myTitle.contains(title)) {
						// select the window
						driver.switchTo().window(handles[i].toString());
						sele.windowFocus();
						WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver,
								0);

						MyLogger.resultInfo("The " + title +
	                            " window pop up was selected!");

						// return the id so that it can be saved
						return handles[i].toString();
					}
				}
			} catch (Exception ex) {
			}
			SeleniumWebdriver.LOGGER.warn("	Tries: " + second);
		}
		getWindow(sele, driver);
		noSuchWindow = true;
		MyLogger.resultError("The expected window " + title
				+ " was not found!");

		throw new InterruptedException("The window with title " + title
				+ " couldn't be found");

	}

	/**
	 * Switches to the window that contains in its title the string given as
	 * parameter. It returns the id of the certain window; if the window is not
	 * found, an InterruptedException is thrown.
	 * 
	 * @param title
	 *            Input argument
	 * @param sele
	 * @throws InterruptedException
	 */
	public String selectWindow_byContainingTitleNoException(String title,
			Selenium sele, WebDriver driver) throws InterruptedException {
		// waits 2 seconds so as the browser finds all the windows
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName() + " for window with name: " + title);
		// The 2 s wait is logged as a countdown. This method tries only once and throws when no
		// title matches.
		sleep(2000);

		boolean found = false;

		try {
			// get the windows handles, to switch among the windows
			Object[] handles = driver.getWindowHandles().toArray();
			for (int i = 0; i <= handles.length; i++) 
			{
				driver.switchTo().window(handles[i].toString());
				String myTitle = driver.getTitle();

				if (myTitle.contains(title)) {
					// select the window
					driver.switchTo().window(handles[i].toString());
					sele.windowFocus();
					WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, sele, driver,
							0);

					found = true;
					MyLogger.resultInfo("The " + title +
                            " window pop up was selected!");

					// return the id so that it can be saved
					return handles[i].toString();
				}
			}

		} catch (Exception ex) {

		}

		if (!found) {
			MyLogger.resultInfo("The expected window " + title +
                    " was not found!");
			throw new InterruptedException("The expected window " + title +
                    " was not found!");
		}
		return null;
	}

	/**
	 * Returns the the URL of the current location.
	 * 
	 * @param sele
	 * @return
	 * @throws InterruptedException
	 */

	public String getURL(Selenium sele, WebDriver driver) throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName());

		String url = null;
		try {
			// Returns null when the location cannot be read.
			url = sele.getLocation();

		} catch (Exception ex) {
			MyLogger.resultError("The url couldn't be retrieved");
		}

		return url;
	}

	/**
	 * Returns the the title of the current location.
	 * 
	 * @param sele
	 * @throws InterruptedException
	 */
	public String getWindowTitle(Selenium sele, WebDriver driver)
			throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0]
		.getMethodName());

		String title = null;
		try {
			// Returns null when the title cannot be read.
			title = sele.getTitle();

		} catch (Exception ex) {
			MyLogger.resultError("The window title couldn't be retrieved");
		}
		return title;
	}

	/**
	 * For the given URL and the chosen Book this method sends requests for
	 * reading and verifying the context help.
	 * 
	 * @param Enabled
	 * @throws InterruptedException
	 */
	public static void helpLinkHelper(String Enabled, WebDriver driver)
			throws InterruptedException {

		/* Boolean controlling whether the current URL is from a Landing Page */
		boolean LandingCheck = false;
		String URL = "";

		// Help checks run only when Enabled is exactly "true".
		if (Enabled.equals("true")) {

			/* Landing Page URLs usually contain "landing*" or "LandingPage*" */
			try {
				URL = S10_NavigateHelper.get_Url();
				if (URL.contains("LandingPage") || URL.contains("landing"))
					LandingCheck = true;
			} catch (Exception e) {
				SeleniumWebdriver.LOGGER.debug("No URL information available. "
						+ "Checking for helperUrl...");
				try {
					URL = S10_NavigateHelper.get_HelperUrl();
					if (URL.contains("LandingPage") || URL.contains("landing"))
						LandingCheck = true;
				} catch (Exception e2) {
					// With no URL of either kind, the page is treated as a landing page and
					// skipped.
					SeleniumWebdriver.LOGGER.debug("No helperUrl information available.");
					LandingCheck = true;
				}
			}

			/* Evaluates several criteria. Important ones:
			 *  1. We are not coming from a "LandingPage".
			 *  2. We are logged in to a separate window. */
			if (!LandingCheck
					&& SeleniumWebdriver.logged == true
					&& !(SeleniumWebdriver.readproperties(
							"messagehandlingportlet\\MessageHandling",
							"displayMessages.failedWindowTitle").equals(driver
							.getTitle()))
					&& !(SeleniumWebdriver.readproperties(
							"messagehandlingportlet\\MessageHandling",
							"displayMessages.informationWindowTitle")
							.equals(driver.getTitle()))
					&& !(SeleniumWebdriver.readproperties(
							"messagehandlingportlet\\MessageHandling",
							"displayMessages.warningWindowTitle").equals(driver
							.getTitle())) && (URL.indexOf(SeleniumWebdriver.ip) >= 0)
					&& (URL.indexOf("mode=acknowledge") == -1)) {

				MyLogger.methodPrint(new Exception().getStackTrace()[0]
						.getMethodName()
						+ " Checking for help files using URL: \n"
						+ "\t\t\t" + URL);

				/*
				 * In the templates, the pages have <name><between-slashes>.psml
				 * which is then redirected to a new page:
				 * <name><time-stamp>.psml. This could let to a matching error
				 * between a certain link and the file's name from the manual.
				 * Therefore, in order to unify the naming convention, the time
				 * stamp will be truncated from the URLs and then the checks
				 * will be processed between names only.
				 */

				if (URL.substring(URL.indexOf(".psml")).length() > 6) {
					URL = URL.substring(URL.lastIndexOf("/", URL
							.indexOf(".psml")), URL.indexOf(".psml") + 10);
				} else {
					URL = URL.substring(URL.lastIndexOf("/", URL
							.indexOf(".psml")));
				}

				MyLogger.resultInfo("Url that is going to be used is: " + URL);

				boolean newUrl = false;
				int k = -1;

				// Counts the slots from 0 to linkCounter inclusive that do not equal URL. k ends
				// at linkCounter only when none match, and it then points at the first free slot.
				// Example: with linkCounter 2 and URLs[0..2] all different, k becomes 2, the URL
				// is stored at index 2 and linkCounter becomes 3. URLs must have at least
				// linkCounter + 1 slots.
				for (int j = 0; j <= SeleniumWebdriver.linkCounter; j++) {
					if (URL.equals(SeleniumWebdriver.URLs[j]) == false)
						k++;
				}

				if (SeleniumWebdriver.linkCounter == k) {

					MyLogger.resultInfo("A new URL was accessed: \n" + "\t\t\t"
							+ URL + "\n\t\t\tCheching for help information.");

					SeleniumWebdriver.URLs[k] = URL;
					newUrl = true;

					S07_VerifyHelper.check_contextHelp(matchAssignedHelpBook());
				} else {
					MyLogger.resultInfo("This page URL has already been checked" +
							" for help information.");
				}

				if (newUrl)
					SeleniumWebdriver.linkCounter++;
			}
		}
	}

	/**
	 * Considering the input URL, it assign it to a certain Help Book that
	 * assigned exclusively for the certain folder. These folders are those
	 * following the "Operations\" and "Applications\" folders that exist on the
	 * website.
	 */
	public static String matchAssignedHelpBook() throws InterruptedException {

		MyLogger.methodPrint(new Exception().getStackTrace()[0].getMethodName());
		String HelperURL = S10_NavigateHelper.get_HelperUrl();
		String Book = "";
		// Every pass tests the same URL, so the result equals that of a single pass. The first
		// matching path in this order wins, and anything unmatched gets HelpBooks[0]. The indices
		// follow the order of HelpBooks, so reordering the array changes the mapping.
		for (int i = 0; i < HelpBooks.length; i++) {
			if (HelperURL.indexOf("Applications/UserManagement") >= 0) {
				Book = HelpBooks[1];
				break;
			} else if (HelperURL.indexOf("Operation/UC") >= 0
					|| HelperURL.indexOf("Operation/Configuration/OpenScape") >= 0) {
				Book = HelpBooks[2];
				break;
			} else if (HelperURL.indexOf("mediaserverportlet") >= 0) {
				Book = HelpBooks[3];
				break;
			}
			else if (HelperURL.indexOf("/Operation/OSV") >= 0) {
				Book = HelpBooks[4];
				break;
			} else if (HelperURL.indexOf("/Operation/OpenBranch") >= 0) {
				Book = HelpBooks[5];
				break;
			} else if (HelperURL.indexOf("Operation/RG8700") >= 0) {
				Book = HelpBooks[6];
				break;
			} else
				Book = HelpBooks[0];

		}
		MyLogger.resultInfo("Going to use book: " + '"' + Book + '"');

		return Book;
	}

}
