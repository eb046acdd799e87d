/*
 * Verification steps for browser UI tests: each method checks one condition on the current page
 * through both a legacy Selenium RC object and a WebDriver, then reports the outcome through
 * MyLogger. Most boolean methods follow one shape. They poll a fixed number of times with a 500 ms
 * sleep between tries and refocus the window before each try. An exception inside a try is
 * swallowed, so a missing element just counts as another miss. After the loop they log one pass or
 * fail result and return true when the check failed. A few methods instead return the value they
 * read, or true on success, so callers must check each method's convention. The two sorting checks
 * share the link and select fields to click column headers and widen the page size before reading
 * a grid.
 */
package com.Privibex.superscripts;

import com.Privibex.S07_VerifyHelper;
import com.Privibex.S11_WindowHandlerHelper;
import com.Privibex.SeleniumPropertiesLibrary;
import com.Privibex.SeleniumWebdriver;
import com.Privibex.SuperHelperSelenium;
import com.thoughtworks.selenium.Selenium;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.firefox.FirefoxWebElement;

/**
 * Holds no per-call state beyond the two helper objects below, so one instance can serve many
 * checks; each method receives the Selenium and WebDriver it acts on as arguments rather than
 * storing them.
 */
public class Verify implements SeleniumPropertiesLibrary {

    /**
     * Used by checkSorting to click a column header link by its visible text, once more for each
     * sorting direction it reads.
     */
    Link link = new Link();
    /**
     * Used by checkSorting and checkDefaultSorting to switch the grid to 200 items per page before
     * its rows are read.
     */
    Selectors select = new Selectors();

    /**
     * Looks for desiredText anywhere on the page with isTextPresent, up to 3 tries, 500 ms apart.
     * Returns false on the first hit and true only after all 3 tries miss. An exception thrown by
     * Selenium during a try is ignored and counted as a miss, so a broken session reads the same
     * as absent text.
     */
    public boolean checkText(String desiredText, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "nok";
        boolean fail = false;
        // Takes the current method's name from the top frame of a fresh stack trace, so the trace
        // line names this check without a hard-coded string; almost every method here opens with
        // the same idiom.
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + desiredText);
        for (int second = 0; second < 3; second++) {
            selenium.windowFocus();
            try {
                if (selenium.isTextPresent(desiredText)) {
                    check = "ok";
                    fail = false;
                    MyLogger.resultPass("The expected text: '" + desiredText + "' was found!");
                    break;
                }
            } catch (Exception e) {
            }
            // The sleep and the try-count warning run only after a miss; a hit breaks out before
            // reaching them, so a passing call adds no delay.
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        // check keeps "nok" only when no try matched, and that is the single path that sets fail
        // and logs the failure; a pass was already logged inside the loop.
        if ("nok".equals(check)) {
            fail = true;
            MyLogger.resultFail("The expected text: '" + desiredText + "' was not found!", selenium, driver);
        }
        return fail;
    }

    /**
     * Passes as soon as one try sees the text absent; fails only after the text is present on 3
     * tries. If isTextPresent throws on all 3 tries, the catch skips the warning but still sleeps,
     * and the method reports the text as visible and returns true.
     */
    public boolean checkText_NotVisible(String notdesiredText, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "nok";
        boolean fail = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + notdesiredText);
        // The loop header has no bound; the guard at the top of the body ends it on the fourth
        // entry, when second is 3, by logging the failure and setting fail.
        for (int second = 0;; second++) {
            if (second >= 3) {
                MyLogger.resultFail("The text: '" + notdesiredText + "' was found to be visible!", selenium, driver);
                fail = true;
                break;
            }
            selenium.windowFocus();
            try {
                if (!selenium.isTextPresent(notdesiredText)) {
                    check = "ok";
                    break;
                }
                // Reached only when the text was still present; an exception jumps past this
                // warning straight to the sleep.
                SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            } catch (Exception e) {
            }
            Thread.sleep(500);
        }
        // check becomes "ok" only through the break on absence, so this pass log and the guard's
        // failure log never both appear.
        if ("ok".equals(check)) {
            MyLogger.resultPass("The text: '" + notdesiredText + "' was not found!");
        }

        return fail;
    }

    /**
     * One attempt, no retry. findElement throws when no link has exactly this visible text; the
     * catch absorbs it and check stays "ok", giving a pass. If the lookup returns, the link is
     * present and the method logs a failure and returns true.
     */
    public boolean checkLink_NotVisible(String linkText, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "ok";
        boolean fail = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for link: " + linkText);

        selenium.windowFocus();
        try {
            // Comparing a returned element to null with equals gives false, so the negation is
            // true for every element findElement returns; absence is handled by the exception path
            // instead.
            if (!driver.findElement(By.linkText(linkText)).equals(null)) {
                check = "nok";
                fail = true;
                MyLogger.resultFail("The Link with: '" + linkText + "' was found to be visible!", selenium, driver);
            }
        } catch (Exception e) {
        }
        Thread.sleep(500);
        if ("ok".equals(check)) {
            MyLogger.resultPass("The Link with: '" + linkText + "' was not found!");
        }

        return fail;
    }

    /**
     * Requires the locator to be both present and visible on one of up to 3 tries, then highlights
     * it. elementID is passed to Selenium RC as a locator string, not wrapped in By.id, so any
     * locator form Selenium RC accepts can be used here.
     */
    public boolean checkElement(String elementID, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "nok";
        boolean fail = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element with id : " + elementID);
        for (int second = 0; second < 3; second++) {
            selenium.windowFocus();
            try {
                // The && short-circuits, so isVisible is asked only once isElementPresent has
                // confirmed the element exists.
                if (selenium.isElementPresent(elementID) && selenium.isVisible(elementID)) {
                    selenium.highlight(elementID);
                    check = "ok";
                    fail = false;
                    MyLogger.resultPass("The expected element with id : " + elementID + " was found!");
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("nok".equals(check)) {
            fail = true;
            MyLogger.resultFail("The expected element with id : " + elementID + " was not found!", selenium, driver);
        }
        return fail;
    }


    /**
     * Same polling as checkElement but asks only isVisible, without a presence test first; an
     * exception from isVisible is caught and counts as a miss, so a locator whose lookup throws on
     * all 3 tries ends in the not-found failure.
     */
    public boolean checkElement_isVisible(String elementID, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "nok";
        boolean fail = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element with id : " + elementID);
        for (int second = 0; second < 3; second++) {
            selenium.windowFocus();
            try {
                if (selenium.isVisible(elementID)) {
                    selenium.highlight(elementID);
                    check = "ok";
                    fail = false;
                    MyLogger.resultPass("The expected element with id : " + elementID + " was found visible!");
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("nok".equals(check)) {
            fail = true;
            MyLogger.resultFail("The expected element with id : " + elementID + " was not found!", selenium, driver);
        }
        return fail;
    }

    /**
     * Passes on the first try where isVisible returns false. An exception is not read as hidden:
     * it is caught and the try repeats, so a locator whose lookup throws on all 3 tries is
     * reported as visible and returns true.
     */
    public boolean checkElement_isNotVisible(String elementID, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "nok";
        boolean fail = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element with id : " + elementID);
        for (int second = 0; second < 3; second++) {
            selenium.windowFocus();
            try {
                if (!selenium.isVisible(elementID)) {
                    check = "ok";
                    fail = false;
                    MyLogger.resultPass("The expected element with id : " + elementID + " was found to be not visible!");
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("nok".equals(check)) {
            fail = true;
            MyLogger.resultFail("The expected element with id : " + elementID + " was found!", selenium, driver);
        }
        return fail;
    }

    /**
     * Starts optimistic with check "ok" and fails on the first of 3 tries that sees the element
     * present. A passing call never breaks early, so it always sleeps through all 3 tries, about
     * 1.5 seconds, before logging the pass.
     */
    public boolean checkElement_NotPresent(String elementID, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "ok";
        boolean fail = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element with id : " + elementID);
        for (int second = 0; second < 3; second++) {
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementID)) {
                    check = "nok";
                    fail = true;
                    MyLogger.resultFail("The element with id : " + elementID + " is present!", selenium, driver);
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("ok".equals(check)) {
            fail = false;
            MyLogger.resultPass("The element with id : " + elementID + " is not present!");
        }
        return fail;
    }

    /**
     * Waits up to 15 tries, 500 ms apart (about 7.5 seconds), for the element to appear, then
     * compares its state with desiredState. Editable state is tested before checked state. For
     * "enabled" or "disabled" one of the first two branches always fires, because isEditable is
     * either true or false. "checked" and "unchecked" fall through to the checkbox branches. Any
     * other desiredState matches no branch: all 15 tries run, check ends as "found", nothing more
     * is logged and true is returned.
     */
    public boolean checkStatus(String elementId, String desiredState, String elementType, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "nok";
        // fail starts true here, so every path that never reaches a "passed" branch returns true.
        boolean fail = true;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " of type: " + elementType + " for state: " + desiredState);
        for (int second = 0; second < 15; second++) {
            selenium.windowFocus();
            try {

                // check moves to "found" once the element exists, which separates a missing
                // element ("nok") from one whose state never matched any branch.
                if (selenium.isElementPresent(elementId)) {
                    check = "found";
                    selenium.highlight(elementId);

                    // Example: desiredState "disabled" on a read-only field gives isEditable
                    // false, so this branch passes. The same field with "enabled" takes the next
                    // branch and fails at once, because a mismatch breaks the loop instead of
                    // waiting for the state to change.
                    if (!selenium.isEditable(elementId) && desiredState.equals("disabled")
                            || selenium.isEditable(elementId) && desiredState.equals("enabled")) {
                        check = "passed";
                        fail = false;
                        break;
                    } else if (!selenium.isEditable(elementId) && desiredState.equals("enabled")
                            || selenium.isEditable(elementId) && desiredState.equals("disabled")) {
                        check = "failed";
                        fail = true;
                        break;
                    } else if (!selenium.isChecked(elementId) && desiredState.equals("unchecked")
                            || selenium.isChecked(elementId) && desiredState.equals("checked")) {
                        check = "passed";
                        fail = false;
                        break;
                    } else if (!selenium.isChecked(elementId) && desiredState.equals("checked")
                            || selenium.isChecked(elementId) && desiredState.equals("unchecked")) {
                        check = "failed";
                        fail = true;
                        break;
                    }
                }
            } catch (Exception e) {
                // Unlike most checks in this class, a failed try prints its stack trace before
                // sleeping.
                e.printStackTrace();
            }

            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        try {
            // After a missing element the code still goes on to getValue below; if that call
            // throws, the catch finds neither "passed" nor "failed" and adds nothing to the
            // not-found line.
            if ("nok".equals(check)) {
                MyLogger.resultFail("THE " + elementType + " with id '" + elementId + "' was not found ", selenium, driver);
            }
            // The value is read only to name the element in the message. A non-empty value is
            // quoted as the name. An empty value, or a getValue exception handled in the catch
            // below, gives the shorter message without a name.
            String value = selenium.getValue(elementId);
            if (!value.equals("")) {
                if ("passed".equals(check)) {
                    MyLogger.resultPass("The " + elementType + " with name " + value + " was found on state: " + desiredState);
                }
                if ("failed".equals(check)) {
                    MyLogger.resultFail("The " + elementType + " with name " + value + " was not found on state: " + desiredState, selenium, driver);
                }
            } else {
                //element does not return something
                if ("passed".equals(check)) {
                    MyLogger.resultPass("The " + elementType + " was found on state: " + desiredState);
                }
                if ("failed".equals(check)) {
                    MyLogger.resultFail("The " + elementType + " was not found on state: " + desiredState, selenium, driver);
                }
            }
        } catch (Exception ex) {
            if ("passed".equals(check)) {
                MyLogger.resultPass("The " + elementType + " was found on state: " + desiredState);
            }
            if ("failed".equals(check)) {
                MyLogger.resultFail("The " + elementType + " was not found on state: " + desiredState, selenium, driver);
            }
        }
        return fail;
    }

    /**
     * WebDriver variant of checkStatus. It makes 4 lookup tries (second 0 to 3) and on the fifth
     * pass logs that the element could not be found. Enabled state comes from isEnabled and
     * checked state from isSelected, tested in the same order as the locator-string overload. fail
     * starts false here, so a desiredState that matches no branch exhausts the tries and returns
     * true only through the not-found path.
     */
    public boolean checkStatus(By locator, String desiredState, String elementType, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "nok";
        boolean fail = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " of type: " + elementType + " for state: " + desiredState);
        int second = 0;
        WebElement element;
        while (true) {
            // Logged at the top of every pass, including the final one that exits, so a miss ends
            // with a "Tries: 4" line.
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            if (second >= 4) {
                MyLogger.resultFail("The " + elementType + " could not be found!", selenium, driver);
                fail = true;
                break;
            }
            selenium.windowFocus();
            try {


                // findElement throws when the locator matches nothing, which the empty catch turns
                // into a retry after the sleep below.
                element = driver.findElement(locator);
                if (!element.equals(null)) {

                    if (!element.isEnabled() && desiredState.equals("disabled")
                            || element.isEnabled() && desiredState.equals("enabled")) {
                        check = "passed";
                        fail = false;
                        break;
                    } else if (!element.isEnabled() && desiredState.equals("enabled")
                            || element.isEnabled() && desiredState.equals("disabled")) {
                        check = "failed";
                        fail = true;
                        break;
                    } else if (!element.isSelected() && desiredState.equals("unchecked")
                            || element.isSelected() && desiredState.equals("checked")) {
                        check = "passed";
                        fail = false;
                        break;
                    } else if (!element.isSelected() && desiredState.equals("checked")
                            || element.isSelected() && desiredState.equals("unchecked")) {
                        check = "failed";
                        fail = true;
                        break;
                    }
                }
            } catch (Exception e) {
            }

            Thread.sleep(500);
            second++;
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The " + elementType + " was found on state: " + desiredState);
        }
        if ("failed".equals(check)) {
            MyLogger.resultFail("The " + elementType + " was not found on state: " + desiredState, selenium, driver);
        }
        return fail;
    }

    /**
     * Reads the computed CSS color and font-weight of the located element and judges them against
     * one of four style words. There are up to 5 tries, and for a known word the first try that
     * finds the element decides. An unrecognised desiredStyle sets check to "ok" but never breaks,
     * so it polls all 5 tries, logs nothing and returns false.
     */
    public boolean checkStyle(By locator, String desiredStyle, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "nok";
        boolean fail = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element with locator: " + locator + " for style: " + desiredStyle);
        int second = 0;
        while (true) {
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            // Leaving through this guard without a found element sends control to the "nok" test
            // below, which logs through resultError rather than resultFail.
            if (second >= 5) {
                break;
            }
            selenium.windowFocus();
            try {


                WebElement element = driver.findElement(locator);
                // Both CSS values are read before the style word is examined, so an exception from
                // either getCssValue call aborts the try even when only the other value matters.
                String color = element.getCssValue("color");
                String fontWeight = element.getCssValue("font-weight");
                if (!element.equals(null)) {
                    check = "ok";
                    if (desiredStyle.equals("non-grey")) {
                        // Only an exact match of this rgb string fails the non-grey check; any
                        // other value, including null, passes and is logged as an enabled style.
                        if ((color != null) && ("rgb(185, 185, 185)".equals(color))) {
                            fail = true;
                            MyLogger.resultFail("The element was not found to have an enabled style! Color is: " + color);
                            MyLogger.resultFailnoScreenShot("Color is: " + color);

                        } else {
                            MyLogger.resultPass("The element was found to have an enabled style!");
                        }
                        break;
                    } else if (desiredStyle.equals("grey")) {
                        // The mirror of the non-grey rule: only the exact rgb string passes, so a
                        // null or differently written color fails here.
                        if ("rgb(185, 185, 185)".equals(color)) {
                            MyLogger.resultPass("The element was found to have a disabled (grey) style!");
                        } else {
                            fail = true;
                            MyLogger.resultFail("The element was not found to have a disabled (grey) style!");
                            MyLogger.resultFailnoScreenShot("Color is: " + color);
                        }
                        break;
                    } else if (desiredStyle.equals("bold")) {
                        // Either spelling of bold is accepted; any other weight, for example "400"
                        // or "600", fails the bold check.
                        if ("700".equals(fontWeight) || "bold".equals(fontWeight)) {
                            MyLogger.resultPass("The element was found to have a mandatory (bold) style!");
                        } else {
                            fail = true;
                            MyLogger.resultFail("The element was not found to have a mandatory (bold) style!");
                            MyLogger.resultFailnoScreenShot("FontWeight is: " + fontWeight);
                        }
                        break;
                    } else if (desiredStyle.equals("non-bold")) {
                        // Fails only when the weight is exactly "700" or "bold"; a null weight
                        // passes as optional.
                        if ((fontWeight != null) && ("700".equals(fontWeight) || "bold".equals(fontWeight))) {
                            fail = true;
                            MyLogger.resultFail("The element was not found to have an optional style!");
                            MyLogger.resultFailnoScreenShot("FontWeight is: " + fontWeight);
                        } else {
                            MyLogger.resultPass("The element was found to have an optional style!");
                        }
                        break;
                    }
                }
            } catch (Exception e) {
            }

            Thread.sleep(500);
            second++;
        }
        if ("nok".equals(check)) {
            fail = true;
            MyLogger.resultError("The element with locator " + locator + " was not found");
        }

        return fail;
    }

    /**
     * Compares one attribute of the located element with attributeValue by exact string equality.
     * The first try that finds the element decides, so a value that changes later is not waited
     * for; only a failed lookup is retried, up to 5 times. When the attribute is absent,
     * getAttribute returns null and equals throws. The catch treats that as a miss, so the method
     * ends as "nok" with the element-not-found message and returns true.
     */
    public boolean checkAttribute(By locator, String attributeName, String attributeValue, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String check = "nok";
        boolean fail = true;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element with locator : " + locator + "for attribute" + attributeName + " and value: " + attributeValue);
        int second = 0;
        while (true) {
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            if (second >= 5) {
                break;
            }
            selenium.windowFocus();
            WebElement element;
            try {


                element = driver.findElement(locator);
                if (!element.equals(null)) {
                    // Example: attributeName "class" with attributeValue "active" fails for an
                    // element whose class is "item active", because the whole string must match.
                    if (element.getAttribute(attributeName).equals(attributeValue)) {
                        check = "passed";
                        fail = false;

                    } else {
                        check = "failed";
                        fail = true;

                    }
                    break;
                }
            } catch (Exception e) {
            }


            Thread.sleep(500);
            second++;
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The " + attributeName + " was found with value: " + attributeValue);
        }
        if ("failed".equals(check)) {
            MyLogger.resultFail("The " + attributeName + " was not found with value: " + attributeValue);
        }
        if ("nok".equals(check)) {
            MyLogger.resultFail("The element with locator " + locator + "was not found");
        }
        return fail;
    }

    /**
     * Finds the grid cell that holds text, then builds an XPath to the named option in that row's
     * action menu. The option's parent class must be item when desiredState is "enabled" and
     * itemDisabled when it is "disabled". The check passes when exactly one such option exists.
     * Each of up to 3 tries that does not find exactly one logs a failure, so a row that passes on
     * the second try has already written one failure line.
     */
    public boolean checkStatus_ofArrowOption_byText(String text, String arrowOption, String desiredState, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + text + " for arrowOption: " + arrowOption + " for desired State: " + desiredState);
        boolean fail = true;
        String textElement = "";
        String arrowOptionStatus = "";
        List<WebElement> option;
        String tag;

        for (int second = 0; second < 3; second++) {
            try {
                selenium.windowFocus();

                // Uses the first element, inside a table of class grid, whose own text equals
                // text; its tag name decides how to climb to the row's td.
                tag = driver.findElement(By.xpath("//table[@class='grid']" + "//*[text()='" + text + "']")).getTagName();



                // Text held directly in a td makes that td the anchor for the following-sibling
                // step below.
                if (tag.equals("td")) {
                    textElement = "//td[text()='" + text + "']";
                }
                // Text inside an a, span or div starts from its parent and climbs one level per
                // step, up to 5 more steps, until a td is reached. Example: a span inside a div
                // inside a td gives "//span[...]/.." (the div), then "/../.." (the td) after one
                // step.
                if (tag.equals("a") || tag.equals("span") || tag.equals("div")) {
                    textElement = "//" + tag + "[text()='" + text + "']/..";

                    // Each loop test re-runs findElement on the growing path; if no td is reached
                    // within 5 steps, textElement stays on a non-td ancestor and the sibling query
                    // below is built from it.
                    for (int i = 0; (i < 5) && (!driver.findElement(By.xpath(textElement)).getTagName().equals("td")); i++) {
                        textElement += "/..";
                    }
                }

                // Any other desiredState leaves arrowOptionStatus as it was: empty on the first
                // try, or the path built on an earlier try.
                if ("disabled".equals(desiredState)) {
                    // The option's td is matched by exact text, and its parent's class attribute
                    // must equal the whole string, so a parent with several classes does not
                    // match.
                    arrowOptionStatus = textElement + "/following-sibling::td[@class='columnActionMenus']/div[@class='menuDefault']//td[text()='" + arrowOption + "']/parent::*[@class='itemDisabled']";
                } else if ("enabled".equals(desiredState)) {
                    arrowOptionStatus = textElement + "/following-sibling::td[@class='columnActionMenus']/div[@class='menuDefault']//td[text()='" + arrowOption + "']/parent::*[@class='item']";
                }

                option = driver.findElements(By.xpath(arrowOptionStatus));



                // Exactly one match is required; zero or several count as a failed try, and the
                // number found goes into the failure message.
                if (option.size() == 1) {
                    MyLogger.resultPass("The arrowOption: " + arrowOption + " for text: " + text + " was found on the desired state: " + desiredState);
                    fail = false;
                    return fail;
                }
                MyLogger.resultFailnoScreenShot("The arrowOption: " + arrowOption + " for text: " + text + " was not found on the desired state: " + desiredState);
                MyLogger.resultFail("Options found were:" + option.size(), selenium, driver);


            } catch (Exception e) {
            }

            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }

        // Reached only after 3 tries without exactly one match; fail still holds its initial true.
        return fail;
    }

    //onClick is matched against the onclick attribute of the checkboxes
    public boolean checkChecked_ByContainedOnclick(String tableID, String checkgrid, String onClick, boolean desiredState, Selenium selenium, WebDriver driver) throws InterruptedException {

        // Checkbox ids are built as tableID + ":" + index + checkgrid for indexes 0 up to
        // totalCheckboxes - 1. Example: tableID "t" and checkgrid ":sel" give "t:0:sel",
        // "t:1:sel", and so on. The first checkbox whose onclick contains onClick decides the
        // result.
        boolean fail = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for onclick containing: " + onClick + " for desired checked state: " + desiredState);
        String check = "failed";
        // The page-wide checkbox count minus one sets how many indexes are probed, so 11
        // checkboxes on the page give indexes 0 to 9. The count is taken once, before the retries,
        // and is not refreshed.
        int totalCheckboxes = selenium.getXpathCount("//input[@type='checkbox']").intValue() - 1;
        SeleniumWebdriver.LOGGER.info("\tThere were found: " + totalCheckboxes + " checkboxes");
        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();
            try {
                for (int i = 0; i < totalCheckboxes; i++) {
                    String checkid = tableID + ":" + i + checkgrid;
                    // findElement throws for an index with no matching id, which aborts the rest
                    // of this try's scan, not just that one row.
                    WebElement checkelement = driver.findElement(By.id(checkid));
                    String item = checkelement.getAttribute("onclick");

                    if (item != null && item.contains(onClick)) {
                        selenium.highlight(checkid);
                        // A match in the wrong state breaks the inner loop with "failed", but only
                        // "passed" leaves the outer loop, so the scan is repeated once more before
                        // the method gives up.
                        if (selenium.isChecked(checkid) && desiredState || !selenium.isChecked(checkid) && !desiredState) {
                            check = "passed";
                            fail = false;
                            break;
                        } else if (selenium.isChecked(checkid) && !desiredState || !selenium.isChecked(checkid) && desiredState) {
                            check = "failed";
                            fail = true;
                            break;
                        }
                    }
                }
                if ("passed".equals(check)) {
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("Checkbox with onClick containing: " + onClick + " was found on the desired checked state: " + desiredState);
        }
        // check starts as "failed", so a page where no checkbox's onclick contains onClick is
        // reported with the same message as a checkbox in the wrong state.
        if ("failed".equals(check)) {
            MyLogger.resultFail("Checkbox with onClick containing: " + onClick + " was not found on the desired checked state: " + desiredState, selenium, driver);
            fail = true;
        }
        return fail;
    }

    /**
     * Finds the select by its id, reads its name attribute and asks Selenium RC for the option
     * labels using that name as the locator. Passes if any label equals desiredValue exactly. Up
     * to 10 tries, 500 ms apart.
     */
    public boolean checkValue_inDropDownList(String elementId, String desiredValue, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for value: " + desiredValue);
        String check = "";
        boolean fail = false;
        boolean elementFound = false;
        String[] options = null;
        String dropList;
        String svalues = "";
        for (int second = 0; second < 10; second++) {
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementId)) {
                    elementFound = true;
                    selenium.highlight(elementId);
                    // The name attribute read here, not elementId, is the locator handed to
                    // getSelectOptions.
                    dropList = driver.findElement(By.id(elementId)).getAttribute("name");
                    if (!dropList.equals(null)) {
                        options = selenium.getSelectOptions(dropList);
                        List<String> optionList = Arrays.asList(options);
                        // Labels before the first match are appended to svalues, and svalues is
                        // never cleared between tries. Example: options A and B with desired C
                        // over 10 tries put A and B into the message ten times each.
                        for (int i = 0; i < optionList.size(); i++) {
                            if (optionList.get(i).equals(desiredValue)) {
                                check = "passed";
                                fail = false;
                                break;
                            } else {
                                check = "failed";
                                fail = true;
                                svalues += optionList.get(i) + "\n";
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            Thread.sleep(500);


            // The pass is logged inside the loop after the sleep, so even a value found on the
            // first try costs one 500 ms pause.
            if ("passed".equals(check)) {
                MyLogger.resultPass("The drop down list with id: " + elementId + " was found with value: " + desiredValue);
                break;
            } else {
                SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            }
        }
        // elementFound stays true once any try saw the select, so a select that exists but never
        // offers the value ends with the expected/found message rather than not-found.
        if (!elementFound) {
            fail = true;
            MyLogger.resultFail("The Drop-Down list with id: " + elementId + " could not be found!", selenium, driver);
        } else {
            // With an empty options array check stays "", nothing is logged after the loop and
            // false is returned.
            if ("failed".equals(check)) {
                MyLogger.resultFail("The drop down list with id: " + elementId + " was found with \n"
                        + "\t\t\t\tExpected value : " + desiredValue + "\n\t\t\t\tFound value    : " + svalues, selenium, driver);
            }
        }
        return fail;
    }

    /**
     * Mirrors checkValue_inDropDownList over 2 tries. The scan writes "passed" for each label that
     * differs and switches to "failed", with a break, at the first label equal to notdesiredValue.
     */
    public boolean checkValueNotPresent_inDropDownList(String elementId, String notdesiredValue, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for value: " + notdesiredValue);
        String check = "";
        boolean fail = false;
        boolean elementFound = false;
        String[] options = null;
        String dropList;
        String svalues = "";
        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementId)) {
                    elementFound = true;
                    selenium.highlight(elementId);
                    dropList = driver.findElement(By.id(elementId)).getAttribute("name");
                    if (!dropList.equals(null)) {
                        options = selenium.getSelectOptions(dropList);
                        List<String> optionList = Arrays.asList(options);
                        for (int i = 0; i < optionList.size(); i++) {
                            // Example: labels A, X, B with notdesiredValue X give passed at A,
                            // then failed at X and stop; labels A and B alone leave "passed".
                            if (!optionList.get(i).equals(notdesiredValue)) {
                                check = "passed";
                                fail = false;
                            } else {
                                check = "failed";
                                fail = true;
                                svalues += optionList.get(i) + "\n";
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            Thread.sleep(500);


            if ("passed".equals(check)) {
                MyLogger.resultPass("The drop down list with id: " + elementId + " does not contain value: " + notdesiredValue);
                break;
            } else {
                SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            }
        }
        if (!elementFound) {
            MyLogger.resultFail("The Drop-Down list with id: " + elementId + " could not be found!", selenium, driver);
            fail = true;
        } else {
            // This failure line takes only the message, unlike the not-found failure above, which
            // also passes selenium and driver.
            if ("failed".equals(check)) {
                MyLogger.resultFail("The drop down list with id: " + elementId + " found to contain value: " + notdesiredValue);
            }
        }
        return fail;
    }

    /**
     * Compares the visible label of the selected option, from getSelectedLabel, with desiredValue.
     * The first try that finds the element returns at once, pass or fail; only absence is retried,
     * 2 tries in total, before the not-found failure.
     */
    public boolean checkSelectedValue_inDropDownList(String elementId, String desiredValue, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for value: " + desiredValue);
        boolean fail = true;

        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementId)) {
                    selenium.highlight(elementId);
                    if (desiredValue.equals(selenium.getSelectedLabel(elementId))) {
                        MyLogger.resultPass("\tSelector with id " + elementId + " found with value " + desiredValue);
                        fail = false;
                    } else {
                        // getSelectedLabel is called a second time to put the actual label into
                        // the message.
                        MyLogger.resultFail("\tSelector with id " + elementId + "was not found with value " + desiredValue + " , was found with " + selenium.getSelectedLabel(elementId), selenium, driver);
                    }
                    return fail;
                }
            } catch (Exception e) {
            }

            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        MyLogger.resultFail("The Drop-Down list with id: " + elementId + " could not be found!", selenium, driver);
        return fail;
    }

    /**
     * Same lookup as checkSelectedValue_inDropDownList, but it returns true on a match and false
     * otherwise, and logs only info lines, so a mismatch is not recorded as a failure. A select
     * missing on both tries also returns false, which callers cannot tell apart from a mismatch.
     */
    public boolean getSelectedValue_inDropDownList(String elementId, String desiredValue, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for value: " + desiredValue);
        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementId)) {
                    selenium.highlight(elementId);
                    if (desiredValue.equals(selenium.getSelectedLabel(elementId))) {
                        MyLogger.resultInfo("\tSelector with id " + elementId + " found with value " + desiredValue);
                        return true;
                    } else {
                        MyLogger.resultInfo("\tSelector with id " + elementId + "was not found with value " + desiredValue + " , was found with " + selenium.getSelectedLabel(elementId));
                        return false;
                    }
                }
            } catch (Exception e) {
            }

            Thread.sleep(500);
        }
        return false;
    }

    /**
     * Passes when desiredOption equals one of the option labels; here elementId itself is the
     * getSelectOptions locator. The first try that finds the select decides. If the select is
     * missing on 2 tries, the guard logs the not-found failure and true is returned.
     */
    public boolean checkOption_inDropDownList(String elementId, String desiredOption, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for option: " + desiredOption);
        String check = "";
        boolean fail = true;

        for (int second = 0;; second++) {
            if (second >= 2) {
                MyLogger.resultFail("The Drop-Down list with id: " + elementId + " could not be found!", selenium, driver);
                break;
            }
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementId)) {
                    // Set before the scan so an existing select with no matching label ends as
                    // "failed" instead of keeping the empty string.
                    check = "failed";
                    selenium.highlight(elementId);
                    String[] possibleOptions = selenium.getSelectOptions(elementId);


                    for (int i = 0; i < possibleOptions.length; i++) {
                        if (desiredOption.equals(possibleOptions[i])) {
                            check = "passed";
                            fail = false;
                            break;
                        }
                    }
                    // Leaves the retry loop whether or not a label matched, once the select has
                    // been found.
                    break;

                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The drop down list with id: " + elementId + " contains the option: " + desiredOption);
        }
        if ("failed".equals(check)) {
            MyLogger.resultFail("The drop down list with id: " + elementId + " does not contain the option: " + desiredOption, selenium, driver);
        }
        return fail;
    }

    /**
     * The inverse of checkOption_inDropDownList: an existing select starts as "passed" and turns
     * to "failed" at the first label equal to desiredOption; a select missing on 2 tries fails
     * through the guard.
     */
    public boolean checkOption_isNotInDropDownList(String elementId, String desiredOption, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for option: " + desiredOption);
        String check = "";
        boolean fail = false;

        for (int second = 0;; second++) {
            if (second >= 2) {
                MyLogger.resultFail("The Drop-Down list with id: " + elementId + " could not be found!", selenium, driver);
                fail = true;
                break;
            }
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementId)) {
                    check = "passed";
                    selenium.highlight(elementId);
                    String[] possibleOptions = selenium.getSelectOptions(elementId);


                    for (int i = 0; i < possibleOptions.length; i++) {
                        if (desiredOption.equals(possibleOptions[i])) {
                            check = "failed";
                            fail = true;
                            break;
                        }
                    }
                    break;

                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The drop down list with id: " + elementId + " does not contain the option: " + desiredOption);
        }
        if ("failed".equals(check)) {
            MyLogger.resultFail("The drop down list with id: " + elementId + " contains the option: " + desiredOption, selenium, driver);
        }


        return fail;
    }

    // check in an editable field
    public boolean checkValue_byId(String elementId, String desiredValue, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        // Reads the field's form value with Selenium RC getValue and compares it with desiredValue
        // exactly. The first try that finds the element decides; only absence is retried, 3 times.
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for value: " + desiredValue);
        String check = "failed";
        boolean elementFound = false;
        boolean fail = false;
        // On the fourth entry the guard logs a failure and leaves with elementFound still false,
        // so the block after the loop also logs a resultError for the same missing element.
        for (int second = 0;; second++) {
            if (second >= 3) {
                MyLogger.resultFail("The element with id: " + elementId + " could not be found!", selenium, driver);
                break;
            }
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementId)) {
                    selenium.highlight(elementId);
                    elementFound = true;
                    if (desiredValue.equals(selenium.getValue(elementId))) {
                        check = "passed";
                        break;
                    } else if (!desiredValue.equals(selenium.getValue(elementId))) {
                        break;
                    }
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element with id: " + elementId + " was found with text: " + desiredValue);
        } else {
            if (elementFound && "failed".equals(check)) {
                // getValue is called again, outside any try, to show the actual value; an
                // exception from it here leaves the method.
                MyLogger.resultFail("The element with id: " + elementId + " was not found with the desired Text \n"
                        + "\t\t\t\tExpected : '" + desiredValue + "'\n\t\t\t\tFound    : '" + selenium.getValue(elementId) + "'", selenium, driver);
                fail = true;
            } else if (!elementFound) {
                MyLogger.resultError("The element with id " + elementId + " could not be found!", selenium, driver);
                fail = true;
            }
        }
        return fail;
    }

    /**
     * Same flow as checkValue_byId with desiredValue fixed to the empty string, so it passes only
     * when getValue returns exactly ""; a single space counts as a value and fails.
     */
    public boolean checkValueNull_byId(String elementId, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId);
        String check = "failed";
        String desiredValue = "";
        boolean elementFound = false;
        boolean fail = false;
        for (int second = 0;; second++) {
            if (second >= 3) {
                MyLogger.resultFail("The element with id: " + elementId + " could not be found!", selenium, driver);
                break;
            }
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementId)) {
                    selenium.highlight(elementId);
                    elementFound = true;

                    if (desiredValue.equals(selenium.getValue(elementId))) {
                        check = "passed";
                        break;
                    } else if (!desiredValue.equals(selenium.getValue(elementId))) {
                        break;
                    }
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The input field with id: " + elementId + " was found empty");
        }
        if (elementFound && "failed".equals(check)) {
            MyLogger.resultFail("The element with id: " + elementId + " was not found empty but with value " + selenium.getValue(elementId), selenium, driver);
            fail = true;
        }
        if (!elementFound) {
            MyLogger.resultError("The element with id " + elementId + " could not be found!", selenium, driver);
            fail = true;
        }
        return fail;
    }

    /**
     * Passes when the field's value is non-empty and fails when it is empty. There are 2 tries,
     * and the first that finds the element decides.
     */
    public boolean checkValueNotNull_byId(String elementId, Selenium selenium, WebDriver driver)
            throws InterruptedException {


        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId);
        String check = "nok";
        boolean fail = false;
        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();

            try {

                if (selenium.isElementPresent(elementId)) {
                    selenium.highlight(elementId);
                    if (!selenium.getValue(elementId).equals("")) {
                        check = "passed";
                        fail = false;
                        break;
                    } else if (selenium.getValue(elementId).equals("")) {
                        check = "failed";
                        fail = true;
                        break;
                    }
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            // getValue is read again after the loop for the message, outside the try.
            MyLogger.resultPass("The element with id: " + elementId + " was found with value: " + selenium.getValue(elementId));
        }
        if ("failed".equals(check)) {
            MyLogger.resultFail("The element with id: " + elementId + " was found with no value", selenium, driver);
        }
        // check stays "nok" only when no try found the element, which is the one path that gives
        // the not-found error.
        if ("nok".equals(check)) {
            MyLogger.resultError("The element with id " + elementId + " could not be found!", selenium, driver);
            fail = true;
        }

        return fail;
    }

    /**
     * Compares desiredText with the element's visible WebDriver text trimmed at both ends;
     * desiredText itself is not trimmed. A mismatch keeps polling, up to 5 tries, so text that
     * updates within about 2.5 seconds still passes. The id is given both to Selenium RC as a
     * locator and to By.id, so it must resolve in both.
     */
    public boolean checkText_byId(String elementId, String desiredText, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for text: " + desiredText);
        String check = "failed";
        boolean fail = false;
        String actual = "";
        boolean elementFound = false;
        for (int second = 0;; second++) {
            if (second >= 5) {
                break;
            }
            // windowFocus has its own try, so a focus failure does not skip the lookup on this
            // try.
            try {
                selenium.windowFocus();
            } catch (Exception e) {
            }
            try {
                if (selenium.isElementPresent(elementId)) {
                    elementFound = true;
                    selenium.highlight(elementId);
                    // actual keeps the last text read, and that last value is what the failure
                    // message reports as found.
                    actual = driver.findElement(By.id(elementId)).getText().trim();
                    if (desiredText.equals(actual)) {
                        check = "passed";
                        break;
                    }
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element with id: " + elementId + " was found with text: '" + desiredText + "'");
        }
        // A found element with the wrong text is reported by resultFail with expected and found
        // text. A never-found element is reported by resultError; the two cases do not overlap.
        if (elementFound && "failed".equals(check)) {
            MyLogger.resultFail("The element with id: " + elementId + " was not found with the desired Text \n"
                    + "\t\t\t\tExpected : '" + desiredText + "'\n\t\t\t\tFound    : '" + actual + "'", selenium, driver);
            fail = true;
        }
        if (!elementFound) {
            MyLogger.resultError("The element with id " + elementId + " could not be found!", selenium, driver);
            fail = true;
        }
        return fail;
    }

    /**
     * Same as checkText_byId with an XPath. Selenium RC reads a locator that starts with // as an
     * XPath, so one string can serve both isElementPresent and By.xpath. Here windowFocus sits
     * outside the try, so an exception from it leaves the method.
     */
    public boolean checkText_byXPath(String elementXPath, String desiredText, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for xpath: " + elementXPath + " for text: " + desiredText);
        String check = "failed";
        boolean fail = false;
        String actual = "";
        boolean elementFound = false;
        for (int second = 0;; second++) {
            if (second >= 5) {
                break;
            }
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementXPath)) {
                    elementFound = true;
                    selenium.highlight(elementXPath);
                    actual = driver.findElement(By.xpath(elementXPath)).getText().trim();
                    if (desiredText.equals(actual)) {
                        check = "passed";
                        break;
                    }
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element with xpath: " + elementXPath + " was found with text: '" + desiredText + "'");
        }
        if (elementFound && "failed".equals(check)) {
            MyLogger.resultFail("The element with xpath: " + elementXPath + " was not found with the desired Text \n"
                    + "\t\t\t\tExpected : '" + desiredText + "'\n\t\t\t\tFound    : '" + actual + "'", selenium, driver);
            fail = true;
        }
        if (!elementFound) {
            MyLogger.resultError("The element with xpath " + elementXPath + " could not be found!", selenium, driver);
            fail = true;
        }
        return fail;
    }

    /**
     * Returns the element's visible text, untrimmed, on the first of 2 tries that finds it, or
     * null after both miss. check is only ever set to "failed", so the miss path logs the
     * resultError line and then the resultFail line as well.
     */
    public String getText_byId(String elementId, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId);
        String check = "failed";

        for (int second = 0;; second++) {
            if (second >= 2) {
                MyLogger.resultError("NOK: Exception: The element with id " + elementId + " could not be found!<br>", selenium, driver);

                if ("passed".equals(check)) {
                    MyLogger.resultPass("The element with id: " + elementId + " was found");
                }
                if ("failed".equals(check)) {
                    MyLogger.resultFail("The element with id: " + elementId + " was not found with any text", selenium, driver);
                }
                return null;
            }
            try {
                selenium.windowFocus();
                if (selenium.isElementPresent(elementId)) {
                    selenium.highlight(elementId);
                    String actual = driver.findElement(By.id(elementId)).getText();
                    MyLogger.resultInfo("Found text : " + actual);
                    return actual;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
    }

    /**
     * Same retry and null-on-miss contract as getText_byId, but the result is the form value from
     * Selenium RC getValue, logged at info level.
     */
    public String getValue_byId(String elementId, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId);
        String check = "failed";

        for (int second = 0;; second++) {
            if (second >= 2) {
                MyLogger.resultError("NOK: Exception: The element with id " + elementId + " could not be found!<br>", selenium, driver);

                if ("passed".equals(check)) {
                    MyLogger.resultPass("The element with id: " + elementId + " was found");
                }
                if ("failed".equals(check)) {
                    MyLogger.resultFail("The element with id: " + elementId + " was not found with any value", selenium, driver);
                }
                return null;
            }
            try {
                selenium.windowFocus();
                if (selenium.isElementPresent(elementId)) {
                    selenium.highlight(elementId);
                    String actual = selenium.getValue(elementId);
                    SeleniumWebdriver.LOGGER.info(actual);
                    return actual;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
    }

    /**
     * Passes tableId unchanged to getTable, which in Selenium RC reads one cell from an address of
     * the form locator.row.column, and compares the result with desiredText. Up to 4 tries; after
     * them the table is reported as not found and true is returned.
     */
    public boolean checkText_byTable(String tableId, String desiredText, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for table: " + tableId + " for text: " + desiredText);
        String check = "";
        boolean fail = false;
        for (int second = 0;; second++) {
            if (second >= 4) {
                MyLogger.resultFail("NOK: Exception: The table: " + tableId + " could not be found!<br>", selenium, driver);
                fail = true;
                break;
            }
            try {
                selenium.windowFocus();
                // Only a result equal to the four-letter string "null" is treated as not ready and
                // retried; any other readable value, including an empty string, decides at once.
                if (!"null".equals(selenium.getTable(tableId))) {
                    String actual = selenium.getTable(tableId);
                    if (desiredText.equals(actual)) {
                        check = "passed";
                        fail = false;
                        // A different value fails immediately without waiting, which the else-if
                        // below handles.
                        break;
                    } else if (!desiredText.equals(actual)) {
                        check = "failed";
                        fail = true;
                        break;
                    }
                }
            } catch (Exception e) {
            }

            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The table: " + tableId + " was found with text: '" + desiredText + "'");
        }
        if ("failed".equals(check)) {
            // getTable is called again for the message, outside the try, so an exception from it
            // here leaves the method.
            MyLogger.resultFail("The table with id: " + tableId + " was not found \n"
                    + "\t\t\t\tExpected : " + desiredText + "\n"
                    + "\t\t\t\tFound    : " + selenium.getTable(tableId), selenium, driver);
        }
        return fail;
    }

    /**
     * Builds the cell address tableId.row.column and compares that cell's text with desiredText
     * once the table is present. Example: tableId "grid", row "2" and column "3" read "grid.2.3".
     * The first try that finds the table decides.
     */
    public boolean checkText_byTablePos(String tableId, String desiredText, String row, String column, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for table: " + tableId + " for text: '" + desiredText + "'");
        String check = "failed";
        boolean fail = false;
        boolean elementFound = false;
        for (int second = 0;; second++) {
            // After 3 misses the error is logged here, and again by resultFail after the loop
            // because elementFound is still false.
            if (second >= 3) {
                MyLogger.resultError("The table: " + tableId + " could not be found!", selenium, driver);
                fail = true;
                break;
            }
            try {
                selenium.windowFocus();

                if (selenium.isElementPresent(tableId)) {
                    elementFound = true;
                    String actual = selenium.getTable(tableId + "." + row + "." + column);
                    if (desiredText.equals(actual)) {
                        check = "passed";
                        fail = false;
                        break;
                    } else if (!desiredText.equals(actual)) {
                        // A mismatch sets fail but leaves check at its starting "failed", which is
                        // what the message after the loop keys on.
                        fail = true;
                        break;
                    }
                }
            } catch (Exception e) {
            }

            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The table: " + tableId + " was found with text: " + desiredText);
        }
        if (elementFound && "failed".equals(check)) {
            MyLogger.resultFail("The table with id: " + tableId + " was "
                    + " found with other value on row " + row + " and column " + column
                    + ". Expected : " + desiredText + "\n"
                    + "\t\t\t\tFound    : " + selenium.getTable(tableId + "." + row + "." + column), selenium, driver);
        }
        if (!elementFound) {
            MyLogger.resultFail("The table with id: " + tableId + " was not found!", selenium, driver);
        }
        return fail;
    }

    /**
     * Returns the cell text at tableId.row.column, or null. Any value from getTable, including an
     * empty string, ends the loop on the first try; only an exception is retried, 2 tries in
     * total.
     */
    public String getText_byTablePos(String tableId, String row, String column, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for table: " + tableId + " Row & Column " + row + "-" + column);
        String check = "";
        String actual = null;
        for (int second = 0;; second++) {
            if (second >= 2) {
                MyLogger.resultError("NOK: Exception: The table: " + tableId + " could not be found!<br>", selenium, driver);
                break;
            }
            try {
                selenium.windowFocus();
                actual = selenium.getTable(tableId + "." + row + "." + column);

                if (actual != null) {
                    check = "passed";
                } else {
                    check = "failed";
                }
                break;
            } catch (Exception e) {
            }

            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The table: " + tableId + " was found with text: " + actual);
        }
        if ("failed".equals(check)) {
            // A null from getTable is the only way to reach "failed"; after two exceptions check
            // stays "" and only the resultError line is written.
            MyLogger.resultFail("The table with id: " + tableId + " was found with text null for Row & Column " + row + "-" + column, selenium, driver);
        }
        return actual;
    }

    public boolean checkTextIsContained_byId(String elementId, String desiredText, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for contained text: " + desiredText);
        String check = "failed";
        boolean fail = true;
        boolean elementFound = false;
        for (int second = 0; second < 3; second++) {
            try {
                selenium.windowFocus();
                if (selenium.isElementPresent(elementId)) {
                    elementFound = true;
                    selenium.highlight(elementId);

                    // The union operator searches body and header rows in one query; findElement
                    // throws when neither has a match, and that counts as a missed try.
                    WebElement text = driver.findElement(By.xpath("//table[@id='" + elementId
                            + "']/tbody/tr/descendant::*[text()='" + desiredText + "'] | //table[@id='" + elementId + "']/thead/tr/descendant::*[text()='" + desiredText + "']"));
                    text.getAttribute("innerHTML");
                    check = "passed";
                    fail = false;
                    break;
                }
            } catch (Exception e) {
            }

            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element with id: " + elementId + " was found to contain text: " + desiredText);
        }
        if (elementFound && "failed".equals(check)) {
            MyLogger.resultFail("The element with id: " + elementId + " was not found to contain the text: " + desiredText, selenium, driver);

        }
        if (!elementFound) {
            MyLogger.resultFail("The element with id: " + elementId + " was not found!", selenium, driver);
        }

        return fail;
    }

    /**
     * Checks that the table with the given id contains an element with the
     * given text in its body or header rows, ignoring hidden columns.
     *
     * @param TableID id of the table
     * @param desiredText text to look for
     * @param selenium
     * @param driver
     * @return true if the check failed
     * @throws InterruptedException
     */
    public boolean checkTextIsContained_byXPathTable(String TableID,
            String desiredText, Selenium selenium, WebDriver driver)
            throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName()
                + " for id: " + TableID + " for contained text: " + desiredText);
        String check = "failed";
        boolean fail = true;
        boolean elementFound = false;
        for (int second = 0; second < 3; second++) {
            try {
                selenium.windowFocus();
                if (selenium.isElementPresent(TableID)) {
                    elementFound = true;
                    selenium.highlight(TableID);

                    // The not(@class='columnHidden') filter applies to the element carrying the
                    // text. Text directly inside a hidden cell is skipped, but text in a child
                    // element of that cell without the class is still found.
                    WebElement text = driver.findElement(By.xpath("//table[@id='"
                            + TableID + "']/tbody/tr/descendant::*[text()='"
                            + desiredText + "'][not(@class='columnHidden')] | "
                            + "//table[@id='" + TableID
                            + "']/thead/tr/descendant::*[text()='"
                            + desiredText + "'][not(@class='columnHidden')]"));
                    text.getAttribute("innerHTML");
                    check = "passed";
                    fail = false;
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        // The three outcomes are chained with else-if, so exactly one result line is logged.
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element with id: " + TableID
                    + " was found to contain text: " + desiredText);
        } else if (elementFound && "failed".equals(check)) {
            MyLogger.resultFail("The element with id: " + TableID
                    + " was not found to contain the text: " + desiredText,
                    selenium, driver);
        } else if (!elementFound) {
            MyLogger.resultFail("The element with id: " + TableID + " was not found!",
                    selenium, driver);
        }
        return fail;
    }

    /**
     * Checks that the cell of the table, in the row whose third column
     * contains the given element name and in the column with the given header,
     * has exactly the desired text.
     *
     * @param tableId ID of the table to be checked
     * @param elementName string that identifies the desired row
     * @param columnName string that identifies the desired column
     * @param desiredText the expected cell text
     * @param selenium object of selenium
     * @param driver
     * @return true if the check failed
     * @throws InterruptedException
     */
    @SuppressWarnings("ConvertToStringSwitch")
    public boolean checkElementText_inSpecificTableColumn(String tableId, String elementName, String columnName, String desiredText,
            Selenium selenium, WebDriver driver) throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element: " + elementName + " for contained text: " + desiredText);
        String check = "failed";
        boolean fail = true;
        String columnNumber = "";
        String rowNumber = "";
        String foundText = "";
        for (int second = 0; second < 3; second++) {
            try {
                // Header cells come in document order from every thead row, hidden columns
                // included, so a hidden column still advances indx.
                List<WebElement> header = driver.findElements(
                        By.xpath("//table[@id='" + tableId + "']/thead/tr/th[@class='columnHeader' or @class='columnHidden' or @class='lastColumnHeader']"));
                int indx = 0;
                for (WebElement we : header) {

                    String innerhtml = null;
                    // FirefoxWebElement gives visible text and other drivers give raw innerHTML;
                    // the test below accepts either form.
                    if (we instanceof FirefoxWebElement) {
                        innerhtml = we.getText();
                    } else {
                        innerhtml = we.getAttribute("innerHTML");
                    }

                    // Header markup such as <a ...>Name</a> matches when columnName sits exactly
                    // between a > and a <; plain text must equal columnName. A null header value
                    // throws here and ends the whole try. Example: a match on the third header
                    // gives columnNumber "3".
                    if (innerhtml.indexOf(">") > 0) {
                        if (innerhtml.contains(">" + columnName + "<")) {
                            columnNumber = "";
                            columnNumber += (indx + 1);
                            break;
                        }
                    } else {
                        if (columnName.equals(innerhtml)) {
                            columnNumber = "";
                            columnNumber += (indx + 1);
                            break;
                        }
                    }
                    indx++;
                }
                // Rows are matched by substring in the third td of each tbody row, and the first
                // hit wins. Example: looking for "Node1" picks a row "Node10" listed before it.
                List<WebElement> elementcolumn = driver.findElements(
                        By.xpath("//table[@id='" + tableId + "']/tbody/tr/td[" + 3 + "]"));
                indx = 0;
                for (WebElement we : elementcolumn) {

                    String val = null;
                    if (we instanceof FirefoxWebElement) {
                        val = we.getText();
                    } else {
                        val = we.getAttribute("innerHTML");
                    }

                    if (val != null) {
                        if (val.contains(elementName)) {
                            rowNumber = "";
                            rowNumber += indx + 1;
                            break;
                        }
                    }
                    indx++;
                }

                // If either search found nothing on this try, its number keeps the earlier value,
                // empty at first, so the address can read for example "grid..3".
                foundText = selenium.getTable(tableId + "." + rowNumber + "." + columnNumber);
                // foundText keeps the last cell read and is what the failure message shows; a
                // getTable exception leaves the previous value.
                if (foundText.equals(desiredText)) {
                    check = "passed";
                    fail = false;
                    break;
                }

            } catch (Exception e) {
            }
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element: " + elementName + " was found to contain text: " + desiredText + " in column " + columnName);
        }
        if ("failed".equals(check)) {
            MyLogger.resultFail("The element: " + elementName + " was not found with the desired text in column " + columnName + "\n"
                    + "\t\t\t\tExpected text : " + desiredText + "\n"
                    + "\t\t\t\tFound Text    : " + foundText, selenium, driver);
        }
        return fail;
    }

    /**
     * Gets the text of the cell of the table in the row whose third column
     * contains the given element name and in the column with the given header.
     *
     * @param tableId ID of the table to be checked
     * @param elementName string that identifies the desired row
     * @param columnName string that identifies the desired column
     * @param selenium object of selenium
     * @param driver
     * @return the value for that specific column, or null if it could not be read
     * @throws InterruptedException
     */
    @SuppressWarnings("ConvertToStringSwitch")
    public String getElementText_inSpecificTableColumn(String tableId, String elementName, String columnName,
            Selenium selenium, WebDriver driver) throws InterruptedException {

        // Same row and column search as checkElementText_inSpecificTableColumn. The first try that
        // reaches getTable without an exception returns its value, even an empty one; null comes
        // only after 3 failed tries.
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element: " + elementName);
        String columnNumber = "";
        String rowNumber = "";
        for (int second = 0; second < 3; second++) {
            try {
                List<WebElement> header = driver.findElements(
                        By.xpath("//table[@id='" + tableId + "']/thead/tr/th[@class='columnHeader' or @class='columnHidden' or @class='lastColumnHeader']"));
                int indx = 0;
                for (WebElement we : header) {

                    String innerhtml = null;
                    if (we instanceof FirefoxWebElement) {
                        innerhtml = we.getText();
                    } else {
                        innerhtml = we.getAttribute("innerHTML");
                    }

                    if (innerhtml.indexOf(">") > 0) {
                        if (innerhtml.contains(">" + columnName + "<")) {
                            columnNumber = "";
                            columnNumber += (indx + 1);
                            break;
                        }
                    } else {
                        if (columnName.equals(innerhtml)) {
                            columnNumber = "";
                            columnNumber += (indx + 1);
                            break;
                        }
                    }
                    indx++;
                }
                List<WebElement> elementcolumn = driver.findElements(
                        By.xpath("//table[@id='" + tableId + "']/tbody/tr/td[" + 3 + "]"));
                indx = 0;
                for (WebElement we : elementcolumn) {

                    String val = null;
                    if (we instanceof FirefoxWebElement) {
                        val = we.getText();
                    } else {
                        val = we.getAttribute("innerHTML");
                    }

                    if (val != null) {
                        if (val.contains(elementName)) {
                            rowNumber = "";
                            rowNumber += indx + 1;
                            break;
                        }
                    }
                    indx++;
                }

                return selenium.getTable(tableId + "." + rowNumber + "." + columnNumber);

            } catch (Exception e) {
            }
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }
        return null;
    }

    /**
     * Same as checkElementText_inSpecificTableColumn except that rows are matched on the fourth td
     * instead of the third, and a null header value is skipped rather than ending the try.
     */
    public boolean checkElementText_inSpecificColumn(String tableId, String elementName, String columnName, String desiredText,
            Selenium selenium, WebDriver driver) throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element: " + elementName + " for contained text: " + desiredText);
        String check = "failed";
        boolean fail = true;
        String columnNumber = "";
        String rowNumber = "";
        String foundText = "";
        for (int second = 0; second < 3; second++) {
            try {
                List<WebElement> header = driver.findElements(
                        By.xpath("//table[@id='" + tableId + "']/thead/tr/th[@class='columnHeader' or @class='columnHidden' or @class='lastColumnHeader']"));
                int indx = 0;
                for (WebElement we : header) {

                    String innerhtml = null;
                    if (we instanceof FirefoxWebElement) {
                        innerhtml = we.getText();
                    } else {
                        innerhtml = we.getAttribute("innerHTML");
                    }

                    // A null header still reaches the indx++ below, keeping later column numbers
                    // in step.
                    if (innerhtml != null) {



                        if (innerhtml.indexOf(">") > 0) {
                            if (innerhtml.contains(">" + columnName + "<")) {
                                columnNumber = "";
                                columnNumber += (indx + 1);
                                break;
                            }
                        } else {
                            if (columnName.equals(innerhtml)) {
                                columnNumber = "";
                                columnNumber += (indx + 1);
                                break;
                            }
                        }

                    }
                    indx++;
                }
                List<WebElement> elementcolumn = driver.findElements(
                        By.xpath("//table[@id='" + tableId + "']/tbody/tr/td[" + 4 + "]"));
                indx = 0;
                for (WebElement we : elementcolumn) {

                    String val = null;
                    if (we instanceof FirefoxWebElement) {
                        val = we.getText();
                    } else {
                        val = we.getAttribute("innerHTML");
                    }

                    if (val != null) {
                        if (val.contains(elementName)) {
                            rowNumber = "";
                            rowNumber += indx + 1;
                            break;
                        }
                    }
                    indx++;
                }

                foundText = selenium.getTable(tableId + "." + rowNumber + "." + columnNumber);
                if (foundText.equals(desiredText)) {
                    check = "passed";
                    fail = false;
                    break;
                }

            } catch (Exception e) {
            }
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element: " + elementName + " was found to contain text: " + desiredText + " in column " + columnName);
        }
        if ("failed".equals(check)) {
            MyLogger.resultFail("The element: " + elementName + " was not found with the desired text in column " + columnName + "\n"
                    + "\t\t\t\tExpected text : " + desiredText + "\n"
                    + "\t\t\t\tFound Text    : " + foundText, selenium, driver);
        }
        return fail;
    }



    /**
     * Passes when the element's visible text starts with desiredText, that is when indexOf returns
     * 0. The first try that finds the element decides. Example: text "Total: 5" passes for "Total"
     * and fails for "5", where indexOf gives 7. An empty desiredText always passes, because
     * indexOf("") is 0.
     */
    public boolean checkTextIsContainedFirst_byId(String elementId, String desiredText, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for contained text first : " + desiredText);
        String check = "failed";
        boolean fail = false;
        String actual = "";

        for (int second = 0;; second++) {
            if (second >= 3) {
                break;
            }

            try {
                selenium.windowFocus();
                if (selenium.isElementPresent(elementId)) {
                    selenium.highlight(elementId);
                    actual = driver.findElement(By.id(elementId)).getText();
                    if (actual.equals(null)) {
                        check = "failed";
                        fail = true;
                        break;
                    } else if (!actual.equals(null)) {
                        if (0 == actual.indexOf(desiredText)) {
                            check = "passed";
                            fail = false;
                            break;

                        } else if (0 != actual.indexOf(desiredText)) {
                            check = "failed";
                            fail = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element with id: " + elementId + " was found to contain text first : " + desiredText);
        }
        if ("failed".equals(check)) {
            MyLogger.resultFail("The element with id: " + elementId + " was not found \n"
                    + "\t\t\t\tExpected : " + desiredText + "\n\t\t\t\tFound    : " + actual, selenium, driver);
            fail = true;
        }
        return fail;
    }

    /**
     * Fails when the element's visible text contains desiredText as a substring; 2 tries, and the
     * first that finds the element decides. check starts as "failed", so an element never found is
     * reported through the same contains-text failure. An empty desiredText is contained in any
     * text and fails.
     */
    public boolean checkTextIsNotContained_byId(String elementId, String desiredText, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for contained text: " + desiredText);
        String check = "failed";
        boolean fail = false;

        for (int second = 0;; second++) {
            if (second >= 2) {
                break;
            }

            try {
                selenium.windowFocus();
                if (selenium.isElementPresent(elementId)) {
                    selenium.highlight(elementId);
                    String actual = driver.findElement(By.id(elementId)).getText();
                    if (!actual.equals(null)) {
                        if (actual.contains(desiredText)) {
                            check = "failed";
                            fail = true;
                            break;
                        } else if (!actual.contains(desiredText)) {
                            check = "passed";
                            fail = false;
                            break;

                        }
                    }
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element with id: " + elementId + " was not found to contain text: " + desiredText);
        }
        if ("failed".equals(check)) {
            fail = true;
            MyLogger.resultFail("The element with id: " + elementId + " was found to contain text: " + desiredText, selenium, driver);
        }
        return fail;
    }

    /**
     * Scans every span that has at least one child element for an id containing
     * selectedItemsNumberId, and hands the first such span to checkText_byId, which logs its own
     * pass or fail. Up to 5 tries. Success is logged here as info, not as a pass.
     */
    public boolean checkText_SelectedItemsInList(String desiredText, Selenium selenium, WebDriver driver) throws InterruptedException {
        String check = "nok";
        int counter = 0;
        boolean found = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text : " + desiredText);

        for (int second = 0; second < 5; second++) {
            selenium.windowFocus();
            try {
                List<WebElement> spanElements = driver.findElements(By.xpath("//span[*]"));
                for (int i = 0; i < spanElements.size(); i++) {

                    // A span whose id reads as null makes contains throw; the catch then counts
                    // the try in counter.
                    if (spanElements.get(i).getAttribute("id").contains("selectedItemsNumberId")) {
                        // checkText_byId returns true on failure, so true maps to "nok".
                        check = checkText_byId(spanElements.get(i).getAttribute("id"), desiredText, selenium, driver) ? "nok" : "ok";
                        found = true;
                        break;
                    } else {
                        found = false;
                    }
                }
            } catch (Exception e) {
                counter++;
            }
            if (found) {
                break;
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);

        }
        // counter reaches 5 only when every one of the 5 tries threw, and that error then takes
        // precedence over the check result.
        if (counter == 5) {
            MyLogger.resultError("The text for selected items in list: " + desiredText + " was not found!", selenium, driver);
            return true;
        }
        // If no matching span was ever found, check is still "nok", so the outcome is the same as
        // a wrong count.
        if ("nok".equals(check)) {
            MyLogger.resultError("The number of selected items in List is not correct", selenium, driver);
            return true;
        } else {
            MyLogger.resultInfo("The number of selected items in List is correct");
            return false;
        }
    }

    /**
     * Reads the span inside the pagingControl table nested within the given table and passes if
     * its visible text equals desiredText. second runs from 1 to 4, so there are 4 tries.
     */
    public boolean checkText_AllItemsInList(String desiredtableid, String desiredText, Selenium selenium, WebDriver driver) throws InterruptedException {
        String check = "nok";
        boolean found = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text : " + desiredText);

        for (int second = 1; second < 5; second++) {
            selenium.windowFocus();
            try {
                // If several spans match, findElement returns the first one in document order.
                WebElement spanElement = driver.findElement(By.xpath("//*/table[@id='"+desiredtableid+"']//*/table[@id='pagingControl']//descendant::span"));

                if (desiredText.equals(spanElement.getText())) {
                    check = "ok";
                    found = true;
                    break;
                }

            } catch (Exception e) {
            }

            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);

        }
        if (!found) {
            MyLogger.resultError("The element was not found", selenium, driver);
            return true;
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("The number of all items in list is not correct", selenium, driver);
            return true;
        } else {
            MyLogger.resultPass("The number of all items in list is correct");
            return false;
        }
    }

    /**
     * Page-wide variant: passes if any span under a table with id pagingControl has visible text
     * equal to desiredText, over 4 tries (second 1 to 4). A pass is logged with the count in the
     * message.
     */
    public boolean checkText_AllItemsInList(String desiredText, Selenium selenium, WebDriver driver) throws InterruptedException {
        String check = "nok";
        int counter = 0;
        boolean found = false;
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text : " + desiredText);

        for (int second = 1; second < 5; second++) {
            selenium.windowFocus();
            try {
                List<WebElement> spanElements = driver.findElements(By.xpath("//table[@id='pagingControl']//descendant::span"));

                for (int i = 0; i < spanElements.size(); i++) {

                    if (desiredText.equals(spanElements.get(i).getText())) {
                        check = "ok";
                        found = true;
                        break;
                    } else {
                        // found is reset for each span that does not match, but the break right
                        // after a match keeps it true.
                        found = false;
                    }
                }
            } catch (Exception e) {
                counter++;
            }
            if (found) {
                break;
            }

            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);

        }
        if (counter == 5) {
            MyLogger.resultFail("The text for all items in list: " + desiredText + " was not found!", selenium, driver);
            return true;
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("The number of all items in list is not correct", selenium, driver);
            return true;
        } else {
            MyLogger.resultPass("The number of all items in list is: " + desiredText + " and it is correct");
            return false;
        }
    }

    /**
     * Searches all open window titles for one titled exactly "Error" or "Warning". When one is
     * found, it selects that window in Selenium and reads its body text. After the loop it sets
     * SeleniumWebdriver.failedAction and calls S11_WindowHandlerHelper.clearWindows. Both passes
     * of the loop always run, since nothing breaks out of it early.
     */
    public boolean checkForErrorWindow(Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
        String check = "";
        String errorMessage = null;
        boolean fail = false;
        for (int second = 0;; second++) {
            if (second >= 2) {
                break;
            }
            try {
                int windows = selenium.getAllWindowTitles().length;

                if (windows > 1) {
                    for (int i = 0; i < windows; i++) {
                        // check is set to "ok" before each title test, so it holds "nok" only when
                        // the scan broke on an Error or Warning title.
                        check = "ok";
                        if (selenium.getAllWindowTitles()[i].equals("Error") || selenium.getAllWindowTitles()[i].equals("Warning")) {
                            check = "nok";
                            selenium.selectWindow(selenium.getAllWindowTitles()[i]);
                            // fail is only ever set to true, so once such a window is seen the
                            // method returns true even if the second pass leaves check at "ok".
                            fail = true;
                            errorMessage = selenium.getBodyText();
                            break;
                        }
                    }
                } else {
                    check = "ok";
                }
            } catch (Exception e) {
            }

            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        // check stays "" only when both passes threw before setting it, which is logged as info
        // rather than as a result.
        if ("".equals(check)) {
            MyLogger.resultInfo(" The test could not be performed!");
        } else if ("ok".equals(check)) {
            MyLogger.resultPass("No Error/Warning window was found!");
        } else if ("nok".equals(check)) {
            MyLogger.resultFailnoScreenShot("An Error/Warning window was found with text: " + errorMessage + " and there were left active: " + driver.getWindowHandles().size() + " windows");
            SeleniumWebdriver.failedAction = true;
            S11_WindowHandlerHelper.clearWindows();
        }
        return fail;
    }

    /**
     * Clicks the column link and reads the text of elements whose ids come from getAllLinks after
     * the first columns entries, then sorts that list in reverse order. It clicks the link again,
     * reads the list a second time, and passes if both lists are equal. Each list has a fixed 10
     * slots, so more than 10 items, or columns above 10, throws an index exception that the outer
     * catch reports as the link not found.
     */
    public void clickSorting(int columns, String Columname, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        String actual[];
        String actualSorted[];
        String alllcolumns[];
        String alllcolumnsSorted[];

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for button with name: ");
        try {

            Link l = new Link();
            l.clickLink_ByLinkText(Columname, selenium, driver);
            Thread.sleep(500);
            String alllinks[] = selenium.getAllLinks();
            alllcolumns = new String[10];
            for (int i = 0; i < columns; i++) {
                alllcolumns[i] = alllinks[i];
            }
            actual = new String[]{"", "", "", "", "", "", "", "", "", ""};
            int j = 0;
            for (int i = columns; i < alllinks.length; i++) {
                // getAllLinks entries are used as element ids, so each is tested with
                // isElementPresent and read with By.id; entries that are not present are skipped
                // without taking a slot.
                if (selenium.isElementPresent(alllinks[i])) {
                    selenium.highlight(alllinks[i]);
                    actual[j] = driver.findElement(By.id(alllinks[i])).getText();
                    j++;
                }
            }
            try {
                // Reverse natural order puts the empty padding strings after every non-empty text.
                // Example: read values b, a, c become c, b, a followed by seven empty strings.
                Arrays.sort(actual, Collections.reverseOrder());
            } catch (Exception e) {
                SeleniumWebdriver.LOGGER.error("Exception : " + e);
            }
            l.clickLink_ByLinkText(Columname, selenium, driver);
            String alllinksSorted[] = selenium.getAllLinks();
            alllcolumnsSorted = new String[10];
            for (int i = 0; i < columns; i++) {
                alllcolumnsSorted[i] = alllinksSorted[i];
            }
            actualSorted = new String[]{"", "", "", "", "", "", "", "", "", ""};
            int k = 0;
            for (int i = columns; i < alllinksSorted.length; i++) {
                if (selenium.isElementPresent(alllinksSorted[i])) {
                    selenium.highlight(alllinksSorted[i]);
                    actualSorted[k] = driver.findElement(By.id(alllinksSorted[i])).getText();
                    k++;
                }
            }

            // The second reading is not sorted, so it passes only if the page itself now lists the
            // texts in descending order, padded the same way.
            if (Arrays.equals(actual, actualSorted)) {
                MyLogger.resultPass("The sorting action of " + Columname + " was done successfully");
            } else {
                MyLogger.resultFail("The sorting action of " + Columname + " was not done successfully", selenium, driver);
            }
        } catch (Exception e) {
            MyLogger.resultFail("Link: " + Columname + " was not found!", selenium, driver);
        }
    }

    /**
     * Reads the onclick of the second checkbox input in the whole document, not per table, and
     * passes if it contains onClick. Two tries. A pass is logged through resultInfo rather than
     * resultPass.
     */
    public boolean checkFirst_ByCheckboxOnclick(String onClick, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for onclick containing: " + onClick);
        boolean fail = true;
        String item = null;
        for (int second = 0; second < 2; second++) {
            try {
                selenium.windowFocus();
                WebElement checkelement = driver.findElement(By.xpath("/descendant::input[@type='checkbox'][2]"));
                item = checkelement.getAttribute("onclick");
                // A checkbox without onclick gives null, and contains then throws; that try counts
                // as a miss and item stays null in the failure message.
                if (item.contains(onClick)) {
                    fail = false;
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if (!fail) {
            MyLogger.resultInfo("The item with onclick containing " + onClick + " was found first on the grid!");
        }
        if (fail) {
            MyLogger.resultFail("The item with onclick containing " + onClick + " was not found first! Instead it was found the item with onclick: " + item, selenium, driver);
        }
        return fail;
    }

    public boolean checkLast_ByCheckboxOnclick(String onClick, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for onclick containing: " + onClick);
        boolean fail = true;
        String item = null;
        for (int second = 0; second < 2; second++) {
            try {
                selenium.windowFocus();
                // last equals the total count, since the minus one and plus one cancel. Example:
                // 12 checkboxes give last 12, the final checkbox in document order.
                int totalCheckboxes = selenium.getXpathCount("//input[@type='checkbox']").intValue() - 1;
                int last = totalCheckboxes + 1;

                WebElement checkelement = driver.findElement(By.xpath("/descendant::input[@type='checkbox'][" + last + "]"));
                item = checkelement.getAttribute("onclick");
                if (item.contains(onClick)) {
                    fail = false;
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if (!fail) {
            MyLogger.resultInfo("The item with onclick containing " + onClick + " was found last on the grid!");
        }
        if (fail) {
            MyLogger.resultFail("The item with onclick containing " + onClick + " was not found last! Instead it was found the item with onclick: " + item, selenium, driver);
        }
        return fail;
    }

    /**
     * Verifies that clicking a column header sorts the grid both ways. It finds the grid and its
     * total item count, locates the column of header by, and widens the page to 200 items. It
     * reads that column into two arrays sorted case-insensitively ascending and descending. Then
     * it clicks the header twice and reads the column, and clicks once more and reads again. It
     * passes if the two readings match the two orders in either pairing, so the direction of the
     * first reading does not matter.
     */
    public boolean checkSorting(String tableid, String by, Selenium selenium, WebDriver driver) throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " by '" + by + "'");
        boolean fail = false;
        int columnByPosition = 0;
        int allItemsNumber;
        String gridID = "";
        // Without tableid, the grid is the first table whose class contains "grid" and that has a
        // width attribute.
        if (tableid == null) {
            gridID = driver.findElement(By.xpath("//table[contains(@class,'grid')][@width]")).getAttribute("id");
        } else {
            gridID = tableid;
        }

        if (tableid == null) {
            // The item count is parsed as an int; text that is not a number throws
            // NumberFormatException out of the method.
            allItemsNumber = Integer.parseInt(driver.findElement(By.id("allNumberOfItemsAcrossPagesNumberId")).getText());
        } else {
            // tableid must have at least three colon-separated parts; the third names the td
            // container of the item count. Example: "form:list:items:grid" uses "items". Fewer
            // parts throw an ArrayIndexOutOfBoundsException, which is not caught here.
            String[] TableContainers = tableid.split(":");
            String TableContainer = TableContainers[2];
            allItemsNumber = Integer.parseInt(driver.findElement(By.xpath("//td[contains(@id,'" + TableContainer + "')]//*/span[@id='allNumberOfItemsAcrossPagesNumberId']")).getText());
        }

        // The page is widened to at most 200 items below, so a larger list could not be read in
        // one page and the check refuses to run.
        if (allItemsNumber <= 200) {
            // by must be the exact text of exactly one header link inside the grid's thead; zero
            // or several matches give the not-a-link error.
            if (driver.findElements(By.xpath("//table[@id='" + gridID + "']/thead//a[text()='" + by + "']")).size() == 1) {
                List<WebElement> headers;
                if (tableid == null) {
                    headers = driver.findElements(By.xpath("//thead//th[@class='columnHeader'] | //thead//th[@class='lastColumnHeader']"));
                } else {
                    headers = driver.findElements(By.xpath("//table[@id='" + tableid + "']/thead//th[@class='columnHeader'] | //table[@id='" + tableid + "']/thead//th[@class='lastColumnHeader']"));
                }
                
                // If the first header is by, the position stays 0. Otherwise non-blank headers are
                // counted up to and including by. Example: headers "", "Name", "Type", "Date" with
                // by "Type" give 2, the blank one being skipped.
                if (!headers.get(0).getText().equals(by)) {
                    for (int i = 0; i < headers.size(); i++) {
                        if ((!headers.get(i).getText().equals("")) && (!headers.get(i).getText().equals(" "))) {
                            if (headers.get(i).getText().equals(by)) {   
                                columnByPosition++;
                                break;
                            } else {
                                columnByPosition++;
                            }
                        }
                    }
                }
                
                List<WebElement> header_checkbox;
                if (tableid == null) {
                    header_checkbox = driver.findElements(By.xpath("//thead//th[@class='selectColumnHeader']"));
                } else {
                    header_checkbox = driver.findElements(By.xpath("//table[@id='" + tableid + "']/thead//th[@class='selectColumnHeader']"));
                }
                // The number of selectColumnHeader cells is added to the position. Example: one
                // such cell turns position 2 into 3.
                if (header_checkbox.size() > 0) {
                    columnByPosition += header_checkbox.size();
                }

                //Show up to 200 items per page so the whole list is on one page
                if (allItemsNumber > 10) {
                    // Only lists of more than 10 items change the page size, followed by a
                    // page-load wait.
                    select.selectFromDropDownMenu_ItemsperPage("200", selenium, driver);
                    WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, selenium, driver, 0);
                }

                // The row count is taken after the page-size change, so it covers every row shown
                // on the widened page.
                int rowsNumber = driver.findElements(By.xpath("//table[@id='" + gridID + "']/tbody/tr")).size();

                if (columnByPosition >= 0) {
                    String[] sorted_ideal_first = new String[rowsNumber];
                    String[] sorted_ideal_second = new String[rowsNumber];
                    for (int i = 0; i < rowsNumber; i++) {
                        // Both expected arrays start as copies of the current column, read from
                        // cell addresses gridID.row.column with rows numbered from 1.
                        sorted_ideal_first[i] = selenium.getTable(gridID + "." + (i + 1) + "." + (columnByPosition));
                        sorted_ideal_second[i] = selenium.getTable(gridID + "." + (i + 1) + "." + (columnByPosition));
                    }

                    // Example: values b, A, c sort to A, b, c. Reversing the Arrays.asList view
                    // writes through to the array, giving c, b, A for the descending copy.
                    Arrays.sort(sorted_ideal_first, String.CASE_INSENSITIVE_ORDER);
                    Arrays.sort(sorted_ideal_second, String.CASE_INSENSITIVE_ORDER);
                    Collections.reverse(Arrays.asList(sorted_ideal_second));

                    // The header is clicked twice before the first reading and once more before
                    // the second, with a 10000 ms page wait after each click.
                    link.clickLink_ByLinkText(by, selenium, driver);
                    WaitFor.waitforPageToLoad("10000", selenium, driver, 3);
                    link.clickLink_ByLinkText(by, selenium, driver);
                    WaitFor.waitforPageToLoad("10000", selenium, driver, 3);
                    String[] sorted_first = new String[rowsNumber];
                    for (int i = 0; i < rowsNumber; i++) {
                        sorted_first[i] = selenium.getTable(gridID + "." + (i + 1) + "." + (columnByPosition));
                    }

                    link.clickLink_ByLinkText(by, selenium, driver);
                    WaitFor.waitforPageToLoad("10000", selenium, driver, 3);
                    String[] sorted_second = new String[rowsNumber];
                    for (int i = 0; i < rowsNumber; i++) {
                        sorted_second[i] = selenium.getTable(gridID + "." + (i + 1) + "." + (columnByPosition));
                    }

                    // Arrays.equals compares case-sensitively while the expected orders come from
                    // a case-insensitive sort. Arrays.sort on objects is stable, so values equal
                    // apart from case keep their relative order from the original reading.
                    if ((Arrays.equals(sorted_ideal_first, sorted_first)) && (Arrays.equals(sorted_ideal_second, sorted_second)) || (Arrays.equals(sorted_ideal_first, sorted_second)) && (Arrays.equals(sorted_ideal_second, sorted_first))) {
                        MyLogger.resultPass("Sorting by '" + by + "' was done successfully!");
                    } else {
                        MyLogger.resultError("The sorting action has failed", selenium, driver);
                        String sorted_firstText = "";
                        String sorted_ideal_firstText = "";
                        String sorted_secondText = "";
                        String sorted_ideal_secondText = "";
                        for (int i = 0; i < sorted_first.length; i++) {
                            sorted_firstText = sorted_firstText + sorted_first[i] + "\n";
                        }
                        for (int i = 0; i < sorted_ideal_first.length; i++) {
                            sorted_ideal_firstText = sorted_ideal_firstText + sorted_ideal_first[i] + "\n";
                        }
                        // On failure each reading and its expected order are joined one value per
                        // line and passed to S07_VerifyHelper.checklogs, ascending pair first.
                        S07_VerifyHelper.checklogs(sorted_firstText, sorted_ideal_firstText);
                        for (int i = 0; i < sorted_second.length; i++) {
                            sorted_secondText = sorted_secondText + sorted_second[i] + "\n";
                        }
                        for (int i = 0; i < sorted_ideal_second.length; i++) {
                            sorted_ideal_secondText = sorted_ideal_secondText + sorted_ideal_second[i] + "\n";
                        }
                        S07_VerifyHelper.checklogs(sorted_secondText, sorted_ideal_secondText);

                        fail = true;
                    }
                } else {
                    MyLogger.resultError("The provided argument was not found on any position of the grid's header, so sorting cannot be tested!", selenium, driver);
                    fail = true;
                }
            } else {
                MyLogger.resultError("The provided argument is not a link, so sorting cannot be tested!", selenium, driver);
                fail = true;
            }
        } else {
            MyLogger.resultError("More than 200 items were found in the list, this sorting method cannot give accurate results!", selenium, driver);
            fail = true;
        }
        return fail;
    }
    
    public boolean checkSorting(String by, Selenium selenium, WebDriver driver) throws InterruptedException {
        // Uses the page's first grid and the page-wide item-count span.
        return checkSorting(null, by, selenium, driver);
    }

    /**
     * Checks the grid's current order, without clicking, against a case-insensitive sort of its
     * own column values in the direction named by mode. Grid lookup, the 200-item limit, column
     * position and page widening are the same as in checkSorting.
     */
    public boolean checkDefaultSorting(String tableid, String by, String mode, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " by '" + by + "' with mode '" + mode + "'");
        
        boolean fail = false;
        int allItemsNumber;
        int columnByPosition = 0;
        String gridID="";
        if (tableid==null){
            gridID=driver.findElement(By.xpath("//table[contains(@class,'grid')][@width]")).getAttribute("id");
        }
        else {
            gridID=tableid;
        }

        if (tableid==null){
            allItemsNumber = Integer.parseInt(driver.findElement(By.id("allNumberOfItemsAcrossPagesNumberId")).getText());
        }
        else {
            String[] TableContainers = tableid.split(":");
            String TableContainer = TableContainers[2];
            allItemsNumber = Integer.parseInt(driver.findElement(By.xpath("//td[contains(@id,'" + TableContainer + "')]//*/span[@id='allNumberOfItemsAcrossPagesNumberId']")).getText());
        }

        if (allItemsNumber <= 200) {
            if (driver.findElements(By.xpath("//table[@id='" +gridID + "']/thead//a[text()='" + by + "']")).size() == 1) {
                                
                List<WebElement> headers;
                if (tableid==null){
                    headers = driver.findElements(By.xpath("//thead//th[@class='columnHeader'] | //thead//th[@class='lastColumnHeader']"));
                }
                else{
                    headers = driver.findElements(By.xpath("//table[@id='" +tableid+ "']/thead//th[@class='columnHeader'] | //table[@id='" +tableid + "']/thead//th[@class='lastColumnHeader']"));
                }
                
                if (!headers.get(0).getText().equals(by)) {
                    for (int i = 0; i < headers.size(); i++) {
                        if ((!headers.get(i).getText().equals("")) && (!headers.get(i).getText().equals(" "))) {
                            if (headers.get(i).getText().equals(by)) {
                                columnByPosition++;
                                break;
                            } else {
                                columnByPosition++;
                            }
                        }
                    }
                }

                List<WebElement> header_checkbox;
                if (tableid==null){
                    header_checkbox = driver.findElements(By.xpath("//thead//th[@class='selectColumnHeader']"));
                }
                else{
                    header_checkbox = driver.findElements(By.xpath("//table[@id='" +tableid+ "']/thead//th[@class='selectColumnHeader']"));
                }
                
                if (header_checkbox.size() > 0) {
                    columnByPosition += header_checkbox.size();
                }

                //Show up to 200 items per page so the whole list is on one page
                if (allItemsNumber > 10) {
                    select.selectFromDropDownMenu_ItemsperPage("200", selenium, driver);
                    WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, selenium, driver, 0);
                }

                int rowsNumber = driver.findElements(By.xpath("//table[@id='" +gridID+ "']/tbody/tr")).size();

                if (columnByPosition >= 0) {
                    String[] defaultSorting = new String[rowsNumber];
                    String[] idealDefaultSorting = new String[rowsNumber];
                    for (int i = 0; i < rowsNumber; i++) {
                        defaultSorting[i] = selenium.getTable(gridID + "." + (i + 1) + "." + (columnByPosition));
                        idealDefaultSorting[i] = selenium.getTable(gridID + "." + (i + 1) + "." + (columnByPosition));
                    }

                    Arrays.sort(idealDefaultSorting, String.CASE_INSENSITIVE_ORDER);                            

                    // The ascending sort is reversed only when its first and last entries compare
                    // the wrong way for mode. For "desc", values b, A, c sort to A, b, c and
                    // become c, b, A. When all values compare equal ignoring case, or mode is
                    // neither "asc" nor "desc", the order is kept. An empty grid gives rowsNumber
                    // 0, and the index rowsNumber-1 throws out of the method.
                    if (mode.equals("asc") && idealDefaultSorting[0].compareToIgnoreCase(idealDefaultSorting[rowsNumber-1]) > 0 || mode.equals("desc") && idealDefaultSorting[0].compareToIgnoreCase(idealDefaultSorting[rowsNumber-1]) < 0){
                        Collections.reverse(Arrays.asList(idealDefaultSorting));
                    }
                    
                    // Compared case-sensitively against the order shown on the page; because the
                    // sort is stable, case-only ties keep their on-page order in the expected
                    // array.
                    if (Arrays.equals(defaultSorting, idealDefaultSorting)) {
                        MyLogger.resultPass("Default sorting by '" + by + "' is correct in mode: " + mode);
                    } else {
                        MyLogger.resultError("Default sorting by '" + by + "' is not correct in mode: " + mode, selenium, driver);
                        String sorted = "";
                        String sorted_ideal = "";
                        for (int i = 0; i < defaultSorting.length; i++) {
                            sorted = sorted + defaultSorting[i] + "\n";
                        }
                        for (int i = 0; i < idealDefaultSorting.length; i++) {
                            sorted_ideal = sorted_ideal + idealDefaultSorting[i] + "\n";
                        }
                        S07_VerifyHelper.checklogs(sorted, sorted_ideal);
                        fail = true;
                    }
                } else {
                    MyLogger.resultError("The provided argument was not found on any position of the grid's header, so sorting cannot be tested!", selenium, driver);
                    fail = true;
                }
            } else {
                MyLogger.resultError("The provided argument is not a link, so sorting cannot be tested!", selenium, driver);
                fail = true;
            }
        } else {
            MyLogger.resultError("More than 200 items were found in the list, this sorting method cannot give accurate results!", selenium, driver);
            fail = true;
        }
        return fail;
    }
    
    public boolean checkDefaultSorting(String by, String mode, Selenium selenium, WebDriver driver) throws InterruptedException {
        // Uses the page's first grid and the page-wide item-count span, as the short checkSorting
        // overload does.
        return checkDefaultSorting(null, by, mode, selenium, driver);
    }

    /**
     * Polls up to 10 tries, about 5 seconds, for a link whose visible text equals linkText
     * exactly. findElement throws while the link is absent, and the first lookup that returns
     * passes.
     */
    public boolean checkLink(String linkText, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for link with text equal to: " + linkText);
        String check = "nok";
        boolean fail = true;
        for (int second = 0; second < 10; second++) {
            try {
                selenium.windowFocus();
                if (!driver.findElement(By.linkText(linkText)).equals(null)) {
                    check = "ok";
                    fail = false;
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("ok".equals(check)) {
            MyLogger.resultPass("The link with text equal to: " + linkText + " was found!");
        }
        if ("nok".equals(check)) {
            MyLogger.resultFail("The link with text equal to: " + linkText + " was not found!", selenium, driver);
            fail = true;
        }
        return fail;
    }

    /**
     * Passes on the first exception from findElement, read as no link having that text, and fails
     * at once if a link is returned. Any exception counts as absence, and no window focus is taken
     * first.
     */
    public boolean checkIsNotLink(String linkText, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for link with text equal to: " + linkText);
        String check = "nok";
        boolean fail = true;
        for (int second = 0; second < 10; second++) {
            try {
                // Both the branch and the catch break, so the loop ends after its first lookup.
                if (!driver.findElement(By.linkText(linkText)).equals(null)) {
                    check = "nok";
                    fail = true;
                    break;
                }
            } catch (Exception e) {
                check = "ok";
                fail = false;
                break;
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("ok".equals(check)) {
            MyLogger.resultPass("The element with text equal to: " + linkText + " which is not a link was found!");
        }
        if ("nok".equals(check)) {
            MyLogger.resultFail("The element with text equal to: " + linkText + " which is a link was found!");
            fail = true;
        }
        return fail;
    }

    /**
     * Finds the first form field whose id, from getAllFields, contains elementId as a substring,
     * and compares its getValue with desiredValue exactly. The field list is read once before the
     * retries. Example: elementId "name" also picks "lastname" if that field comes first. With no
     * matching id, i ends at element.length and element[i] throws, so after 2 such tries check is
     * "nok" and the not-found error is logged.
     */
    public boolean checkValue_byContainId(String elementId, String desiredValue, Selenium selenium, WebDriver driver)
            throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId + " for value: " + desiredValue);
        String check = "nok";
        boolean fail = false;
        String[] element = selenium.getAllFields();
        int i = 0;

        for (int second = 0; second < 2; second++) {
            try {
                for (i = 0; i < element.length; i++) {
                    if (element[i].contains(elementId)) {
                        selenium.highlight(element[i]);
                        break;
                    }
                }

                if (desiredValue.equals(selenium.getValue(element[i]))) {
                    check = "passed";
                    fail = false;
                    break;
                } else {
                    check = "failed";
                    fail = true;
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("passed".equals(check)) {
            MyLogger.resultPass("The element with id: " + elementId + " was found with value: " + desiredValue);
        }
        if ("failed".equals(check)) {
            // Reuses the index from the last try and calls getValue again outside any try.
            MyLogger.resultFail("The element with id: " + elementId + " was found with value: " + selenium.getValue(element[i]), selenium, driver);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("The element with id containing " + elementId + " could not be found!", selenium, driver);
            fail = true;
        }

        return fail;
    }

    /**
     * This function checks if a component is enabled or disabled
     *
     * @param ID is the id of the element
     * @param required is the value enabled or disabled that this ID is expected
     * to be
     * @param selenium
     * @return boolean
     */
    public boolean isEditable(String ID, boolean required, Selenium selenium, WebDriver driver) {
        // Returns true when the element's editability equals required, the reverse of the
        // fail-flag convention most checks here use. There is no retry, and an exception from
        // highlight or isEditable is not caught.
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for object id: " + ID);

        selenium.highlight(ID);
        boolean editable = selenium.isEditable(ID);
        if (editable == required) {
            MyLogger.resultPass("The element with id: " + ID + " was found with value: " + editable);
            return true;
        }
        MyLogger.resultFail("The element with id: " + ID + " was found with value: " + editable, selenium, driver);
        return false;
    }

    //This method represents a check for the progress bar, which appears in some actions and is important
    //as the test script should be executed after the disappearance of the progress bar
    public boolean checkProgressBar(Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
        // Waits a fixed 2 seconds before the first look at the bar. The outer while test is
        // outside any try, so a missing genericProgressBar element throws out of the method.
        Thread.sleep(2000);
        boolean fail = true;
        boolean visible = false;        //whether the progress bar is visible
        boolean working = false;        //whether the progress bar work
        int counter = 0;

        //check if the progress bar is displayed
        while (driver.findElement(By.id("genericProgressBar")).isDisplayed()) {
            try {
                visible = true;
                counter++;
                // The label and cancel-link texts are checked only on the first pass, each through
                // a method that logs its own result. The expected strings come from
                // SuperHelperSelenium.readproperties.
                if (counter == 1) {
                    checkText_byId("genericProgressBarLabel", SuperHelperSelenium.readproperties("mgmtportal\\Portal", "WAIT"), selenium, driver);
                    checkText_byId("genericProgressBarCancelLink", SuperHelperSelenium.readproperties("mgmtportal\\Portal", "CANCEL"), selenium, driver);
                    checkLink(SuperHelperSelenium.readproperties("mgmtportal\\Portal", "CANCEL"), selenium, driver);
                }
                // Progress is the part of the style attribute between the first colon and the
                // first percent sign. Example: "width:45%" yields "45"; a space after the colon is
                // kept in the result.
                String progress = driver.findElement(By.id("genericProgressValue")).getAttribute("style");
                int index1 = progress.indexOf(":");
                int index2 = progress.indexOf("%");
                progress = progress.substring(index1 + 1, index2);
                // Polls every 5 seconds until the parsed value is exactly "100" or the bar stops
                // being displayed; working becomes true after the first inner pass.
                while (!progress.equals("100")) {
                    progress = driver.findElement(By.id("genericProgressValue")).getAttribute("style");
                    index1 = progress.indexOf(":");
                    index2 = progress.indexOf("%");
                    progress = progress.substring(index1 + 1, index2);
                    MyLogger.resultInfo("An action progress bar is displayed. Please wait... " + progress + "%");
                    Thread.sleep(5000);
                    working = true;
                    if (!driver.findElement(By.id("genericProgressBar")).isDisplayed()) {
                        MyLogger.resultInfo("Action ended.");
                        break;
                    }

                }
            } catch (Exception e) {
                fail = true;
                MyLogger.resultFail("An action progress bar element was not possible to be located. Please check the logs.", selenium, driver);
                MyLogger.resultInfo(e.toString());
                break;
            }
        }
        // visible stays false only when the bar was not displayed at the first test, so the outer
        // loop never ran.
        if (!visible) {
            MyLogger.resultFail("An action progress bar element was located but it is not visible!", selenium, driver);
        } else {
            // A pass needs both flags. A bar that reads exactly "100" from the start never enters
            // the inner loop, so the method ends with fail still true and no pass line.
            if (visible && working) {
                fail = false;
                MyLogger.resultPass("An action progress bar element was visible and appeared to be working!");
            }
        }
        return fail;
    }

    /**
     * checks the help ID linked with a help icon against the context ID
     * specified
     *
     * @param Context context ID of the page
     * @param driver webdriver
     * @return failed
     * @throws InterruptedException
     */
    @SuppressWarnings("EqualsBetweenInconvertibleTypes")
    public static boolean check_contextHelp(String Context, WebDriver driver) throws InterruptedException {
        // Static and driver-only. It reads the onclick of the first element whose src contains
        // "Help_", keeps the part before the first semicolon, and then checks it by the first of
        // four routes that applies.
        String HelpButtonOnClick;
        String Source;
        String JumpID;

        boolean fail = true;
        MyLogger.methodPrint(new Exception().getStackTrace()[0].getMethodName() + " is looking for contextID: " + Context + " linked to this page's Help icon.");
        HelpButtonOnClick = driver.findElement(By.xpath("//*[contains(@src,'Help_')]")).getAttribute("onclick");
        // An onclick without a semicolon makes indexOf return -1 and substring throw, and a
        // missing Help_ element throws from findElement; neither is caught here.
        HelpButtonOnClick = HelpButtonOnClick.substring(0, HelpButtonOnClick.indexOf(";"));

        //Check first of this Help chapter is not contained in another Help page. 
        if (Context.equals(Core.HelpBooks[4]) || Context.equals(Core.HelpBooks[5]) || Context.equals(Core.HelpBooks[6])) {
            fail = false;
            MyLogger.resultInfo("Help information of this page is provided by \"" + Context + "\". No more checks will be executed.");
        } else if (-1 < HelpButtonOnClick.indexOf(Context)) {
            fail = false;
            MyLogger.resultPass("Onclick attribute contains the required context information: " + Context);
            if (HelpButtonOnClick.substring(HelpButtonOnClick.indexOf(", '") + 3, HelpButtonOnClick.lastIndexOf("'")).length() > 2) {
                MyLogger.resultPass("Onclick attribute contains jumpID information: " + HelpButtonOnClick.substring(HelpButtonOnClick.indexOf(", '") + 3, HelpButtonOnClick.lastIndexOf("'")));
            } else {
                fail = true;
                MyLogger.resultFail("Onclick attribute does NOT contain jumpID information: " + HelpButtonOnClick);
            }
        } else if (-1 < HelpButtonOnClick.indexOf("generateHelpOnClick")) {
            Source = driver.getPageSource();
            // The slice starts just after "generateHelpOnClick() {", which is 23 characters long,
            // and ends at the last "jumpId" in the page source.
            Source = Source.substring(Source.indexOf("generateHelpOnClick() {") + 23, Source.lastIndexOf("jumpId")).trim();
            // The offset 9 stops one short of the 10-character marker, so JumpID starts with the
            // double quote; it is cut at the next semicolon and must be longer than 4 characters.
            JumpID = Source.substring(Source.indexOf("jumpId = \"") + 9);
            JumpID = JumpID.substring(0, JumpID.indexOf(";"));

            // The context must appear in single quotes somewhere inside the sliced source.
            if (-1 >= Source.indexOf("'" + Context + "'")) {
                fail = true;
                MyLogger.resultFail("generateHelpOnClick method does NOT contain the required context information: " + Context);
            } else {
            fail = false;
            MyLogger.resultPass("generateHelpOnClick method contains the required context information: " + Context);
            if (JumpID.length() > 4) {
                MyLogger.resultPass("Onclick attribute contains jumpID information: " + JumpID);
            } else {
                fail = true;
                MyLogger.resultFail("Onclick attribute does NOT contain jumpID information: " + Source);
            }
            }
        } else if (-1 < HelpButtonOnClick.indexOf("showHelp")) {
            Source = driver.getPageSource();
            // The slice runs from 11 characters past the first "showHelp" to 30 past the last
            // "openHelp"; the jump id is what follows the first ", '" in it, up to the next
            // semicolon.
            Source = Source.substring(Source.indexOf("showHelp") + 11, Source.lastIndexOf("openHelp") + 30);
            JumpID = Source.substring(Source.indexOf(", '") + 3);
            JumpID = JumpID.substring(0, JumpID.indexOf(";"));

            if (-1 >= Source.indexOf("'" + Context + "'")) {
                fail = true;
                MyLogger.resultFail("showHelp method does NOT contain the required context information: " + Context);
            } else {
            fail = false;
            MyLogger.resultPass("showHelp method contains the required context information: " + Context);
            if (JumpID.length() > 4) {
                MyLogger.resultPass("Onclick attribute contains jumpID information: " + JumpID);
            } else {
                fail = true;
                MyLogger.resultFail("Onclick attribute does NOT contain jumpID information: " + Source);
            }
            }
        } else {
            // No route matched; the method fails and logs the trimmed onclick so the actual value
            // can be seen.
            fail = true;
            MyLogger.resultFail("Onclick attribute does NOT contain the required context information: " + Context);
            MyLogger.resultInfo("Onclick information: \n" + HelpButtonOnClick);
        }
        return fail;
    }
}
