/*
 * Types text into form fields of the page under test, with each method finding the field a
 * different way: a Selenium RC locator, a label's text through an XPath, or part of a field id.
 * The text is then entered through either the Selenium RC interface or the WebDriver. Every method
 * logs the call and makes up to two attempts, refocusing the window each time and treating any
 * exception as a failed attempt. Success is tracked in a local "ok"/"nok" string. When both
 * attempts fail, the method logs an error and throws InterruptedException, which callers receive
 * as the failure signal rather than as a thread interrupt.
 */
package com.Privibex.superscripts;

import com.Privibex.SeleniumPropertiesLibrary;
import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class Type implements SeleniumPropertiesLibrary {

    /**
     * This method finds the text field by its id attribute and type a text
     *
     * @param text     -The text to type
     * @param id       -The html element's attribute id
     * @param selenium -Selenium interface
     * @throws InterruptedException
     */
    public void type_byId(String id, String text, Selenium selenium, WebDriver driver) throws InterruptedException {
        // Stays "nok" unless an attempt succeeds; the check after the loop turns that into the
        // thrown failure.
        String check = "nok";
        MyLogger.methodPrintTrace(Thread.currentThread().getStackTrace()[1].getMethodName() + " for text: " + text + " and id: " + id);
        // Two attempts with a 500 ms pause after each failed one, so a missing field costs about
        // one second before the exception; the warning logs the attempt index, 0 then 1.
        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();
            try {
                // An absent element and an exception from Selenium are handled alike: neither
                // leaves the loop, so both fall through to the pause and the next attempt.
                if (selenium.isElementPresent(id)) {
                    selenium.type(id, text);
                    // Half a second of settling time after a successful type, before the caller
                    // continues.
                    Thread.sleep(500);
                    check = "ok";
                    MyLogger.resultInfo("Text: '" + text + "' was typed on the element with id: " + id);
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("Text: '" + text + "' was not typed on the element with id: " + id);
            throw new InterruptedException("Text: '" + text + "' was not typed on the element with id: " + id);
        }
    }

    public void type_byText(String text, String textToType, Selenium selenium, WebDriver driver) throws InterruptedException {
        String check = "nok";
        MyLogger.methodPrintTrace(Thread.currentThread().getStackTrace()[1].getMethodName() + " for text: " + textToType + " and by: " + text);
        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();
            try {
                // Finds any element whose text equals text exactly, steps up to its parent cell
                // and takes the input in a following sibling td; for a row
                // <td>Name</td><td><input></td>, text "Name" reaches that input. findElement
                // throws when nothing matches, which the catch counts as a failed try.
                WebElement inputElement = driver.findElement(By.xpath("//*[text()=\"" + text + "\"]/../following-sibling::td/input"));
                // Clearing first leaves the field holding only textToType instead of appending to
                // an existing value.
                inputElement.clear();
                inputElement.sendKeys(textToType);
                Thread.sleep(1000);
                check = "ok";
                MyLogger.resultInfo("Text: '" + textToType + "' was typed on the element with text: " + text);
                break;
            } catch (Exception e) {
                Thread.sleep(500);
                SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            }
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("Text: '" + textToType + "' was not typed on the element with text: " + text);
            throw new InterruptedException("Text: '" + textToType + "' was not typed on the element with text: " + text);
        }
    }

    /**
     * This method finds the text field by its id attribute and typeKeys(SendKeys) a text
     *
     * @param text     -The text to type
     * @param id       -The html element's attribute id
     * @param selenium -Selenium interface
     * @throws InterruptedException
     */
    public void typeKeys_byId(String id, String text, Selenium selenium, WebDriver driver) throws InterruptedException {
        String check = "nok";
        MyLogger.methodPrintTrace(Thread.currentThread().getStackTrace()[1].getMethodName() + " for text: " + text + " and id: " + id);
        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(id)) {
                    // typeKeys sends the text as key events, character by character, so page
                    // scripts listening for keystrokes react; unlike type_byId there is no pause
                    // after success.
                    selenium.typeKeys(id, text);
                    check = "ok";
                    MyLogger.resultInfo("Text: " + text + " was typed on the element with id: " + id);
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("Text: " + text + " was not typed on the element with id: " + id);
            throw new InterruptedException("Text: " + text + " was not typed on the element with id: " + id);
        }
    }

    /**
     * This method finds the text field which is containing the expected id and type a text
     *
     * @param text     -The text to type
     * @param id       -The html element's attribute id
     * @param selenium -Selenium interface
     * @throws InterruptedException
     */
    public void type_byContainingId(String id, String text, Selenium selenium, WebDriver driver) throws InterruptedException {
        String check = "nok";
        MyLogger.methodPrintTrace(Thread.currentThread().getStackTrace()[1].getMethodName() + " for text: " + text + " and id: " + id);
        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();
            try {
                // getAllFields returns the ids of the input fields on the page; the first id that
                // contains the given id as a case-sensitive substring and is present gets the
                // text, so "name" picks "firstname" over "lastname" when it is listed first.
                String[] allfields = selenium.getAllFields();
                for (int i = 0; i < allfields.length; i++) {
                    if (allfields[i].contains(id)) {
                        if (selenium.isElementPresent(allfields[i])) {
                            selenium.type(allfields[i], text);
                            check = "ok";
                            MyLogger.resultInfo("Text: " + text + " was typed on the element with id: " + id);
                            break;
                        }
                    }
                }
                // The inner break only leaves the field scan; this second check is what ends the
                // retry loop once a field was typed.
                if (check.equals("ok")) {
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("Text: " + text + " was not typed on the element with id: " + id);
            throw new InterruptedException("Text: " + text + " was not typed on the element with id: " + id);
        }
    }

    public void insert_byId(String id, String text, Selenium selenium, WebDriver driver) throws InterruptedException {
        String check = "nok";
        MyLogger.methodPrintTrace(Thread.currentThread().getStackTrace()[1].getMethodName() + " for text: " + text + " and id: " + id);
        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();
            try {
                // Presence is tested through a Selenium locator, but the element is then fetched
                // by By.id, so id must be a literal id attribute for both steps to reach the same
                // field; clear before sendKeys replaces any existing value.
                if (selenium.isElementPresent(id)) {
                    driver.findElement(By.id(id)).clear();
                    driver.findElement(By.id(id)).sendKeys(text);
                    check = "ok";
                    MyLogger.resultInfo("Text: " + text + " was inserted on the element with id: " + id);
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("Text: " + text + " was not inserted on the element with id: " + id);
            throw new InterruptedException("Text: " + text + " was not inserted on the element with id: " + id);
        }
    }
}
