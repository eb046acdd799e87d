/*
 * Polling waits built on the Selenium RC interface and the WebDriver: until an element appears,
 * until an element's text matches, until a page and its progress bar finish loading, plus thin
 * wrappers over Selenium's pop-up and frame waits. The polling methods sleep 500 ms between checks
 * and swallow lookup exceptions, so a missing element simply means another poll. The static
 * executions counter is shared by every call of waitforElementPresent and records whether the last
 * click has already been replayed.
 */
package com.Privibex.superscripts;

import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;
import com.thoughtworks.selenium.SeleniumException;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class WaitFor extends SeleniumWebdriver {
    public static int executions = 1;

    public static boolean waitforElementPresent(String elementid, long mlseconds, Selenium selenium) throws InterruptedException {
        boolean find = false;
        MyLogger.methodPrintTrace(Thread.currentThread().getStackTrace()[1].getMethodName() + " for : " + elementid + " for " + mlseconds + " seconds");

        // Poll every 500 milliseconds; after mlseconds / 500 polls the last click is re-executed once
        for (int second = 0; ; second++) {
            // mlseconds / 500 is the number of polls in a round: 5000 gives 10 polls, about five
            // seconds; below 500 it is 0, so the replay comes before any poll.
            if (second >= mlseconds / 500) {
                // A counter already at 2 means the last click was replayed once without the
                // element appearing, so the wait ends with an exception.
                if (executions == 2) {
                    throw new InterruptedException("After reexecution the element was not found!!!");
                }
                executions++;
                Core.reExecuteLastClick(selenium, driver);
                waitforElementPresent(elementid, mlseconds, selenium);
            }
            try {
                if (selenium.isElementPresent(elementid)) {
                    executions = 1;
                    find = true;
                    break;
                }
            } catch (Exception exc) {
            }
            Thread.sleep(500);
        }
        return find;
    }


    public static boolean waitforElementText(Selenium selenium, String id, String text, long duration) throws InterruptedException {
        MyLogger.methodPrintTrace(Thread.currentThread().getStackTrace()[1].getMethodName());
        for (int second = 0; ; second++) {
            // poll every 500 milliseconds for duration seconds
            try {
                // duration is in seconds and each poll takes 500 ms, so duration * 2 polls are
                // made: 3 gives 6 polls, while 0 returns false without checking.
                if (second >= duration * 2) {
                    return false;
                }
                // Exact, case-sensitive match; a getText failure such as a missing element counts
                // as no match.
                if (text.equals(selenium.getText(id))) {
                    return true;
                }
            } catch (Exception exception) {
            }
            Thread.sleep(500);
        }
    }

    public static boolean waitforPageToLoad(String msec, Selenium selenium, WebDriver driver, int counter) throws InterruptedException {
        boolean loaded = false;
        boolean customProgress = false;
        long timeStart = 0;
        long timeFinished = 0;
        for (int second = 0; ; second++) {
            if (second >= 2) {
                break;
            }
            try {
                selenium.waitForPageToLoad(msec);
                // Only exactly one progressBar element starts style polling; none or several leave
                // customProgress false.
                List<WebElement> progressBar = driver.findElements(By.id("progressBar"));
                if (progressBar.size() == 1) {
                    customProgress = true;
                    // set timer and poll the progress bar's style attribute every 500 milliseconds
                    timeStart = System.currentTimeMillis();
                    for (int i = 0; i < 20; i++) {
                        String style = progressBar.get(0).getAttribute("style").toLowerCase();
                        // A blank style or one containing display: none means the bar is hidden,
                        // but it is accepted only once i reaches counter: 0 accepts the first
                        // hidden reading, 4 waits at least two seconds, and 20 or more never
                        // accepts within the 20 polls of one attempt.
                        if (style.contains("display: none; z-index: 1000") ||
                                style.contains("z-index: 1000; display: none") ||
                                style.equals("") ||
                                style.contains("display: none;")) {
                            // window is loaded!
                            if (i >= counter) {
                                loaded = true;
                                timeFinished = System.currentTimeMillis();
                                break;
                            }
                        }
                        Thread.sleep(500);
                    }
                    if (loaded) {
                        break;
                    }
                }
            } catch (SeleniumException ne) {
            } catch (NoSuchElementException el) {
            } catch (ClassCastException e) {
            }
        }
        // Without a single progress bar there is nothing to wait for, so the page counts as
        // loaded; otherwise the elapsed time is measured from the start of the last attempt's
        // polling.
        if (!customProgress) {
            MyLogger.resultInfo("The CMP's WebElement with id 'progressBar' was not found to exist on this screen.");
            loaded = true;
        } else if (!loaded) {
            timeFinished = System.currentTimeMillis();
            MyLogger.resultError("The window is still loading after waiting for " + (timeFinished - timeStart) / 1000.0 + " secs...");
        }
        return loaded;
    }

    public void waitforPopUpToLoad(String windowID, String msec, Selenium selenium) throws InterruptedException {
        MyLogger.methodPrintTrace(Thread.currentThread().getStackTrace()[1].getMethodName() + " for " + msec + " msecs");
        selenium.waitForPopUp(windowID, msec);
    }

    public void waitForFrameToLoad(String frameAddress, String msec, Selenium selenium) throws InterruptedException {
        MyLogger.methodPrintTrace(Thread.currentThread().getStackTrace()[1].getMethodName() + " for " + msec + " msecs");
        selenium.waitForFrameToLoad(frameAddress, msec);
    }
}
