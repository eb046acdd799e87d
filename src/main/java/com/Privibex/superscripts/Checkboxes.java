/*
 * Finds checkboxes and radio buttons on web pages through both the Selenium RC API and WebDriver,
 * clicks them or reads their checked state, and reports each outcome through MyLogger. Most
 * methods follow one pattern. They focus the window and try a lookup inside a bounded retry loop
 * that swallows exceptions and usually waits 500 ms between tries. They record success in a local
 * flag ("ok"/"nok" or booleans), and once the loop ends they throw InterruptedException if the
 * flag still shows failure. Row-based lookups first find a cell by its text or a link by its
 * onclick, then reach the checkbox in the same grid row, either by climbing XPath parents up to a
 * td or by building an element id from the row index. Both driver arguments are used on the same
 * page within one method, and no state is kept between calls.
 */
package com.Privibex.superscripts;

import com.Privibex.SeleniumPropertiesLibrary;
import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.openqa.selenium.By;
import org.openqa.selenium.ElementNotVisibleException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Has no fields, so one instance can serve any number of calls; each method receives the Selenium
 * and WebDriver handles it works with.
 */
public class Checkboxes implements SeleniumPropertiesLibrary {

    /**
     * clickRadioButton_byText - Clicks a radio button by text
     *                           by testing the value of the before and after click checked property.
     *                           If the value is different then radio button was clicked.
     *
     **/
    public void clickRadioButton_byText(String text, Selenium selenium, WebDriver driver) throws InterruptedException {
        // The method name is read from the stack trace of a new Exception, so the trace line names
        // this method without a string literal.
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + text);

        // Stays "nok" until a click is seen to change the selected state; it decides whether the
        // method throws after the loop.
        String check = "nok";
        String textElement = "";

        int second = 0;
        // Up to three attempts. Any exception in an attempt, such as a missing element or an empty
        // result list, is swallowed, and because this loop has no wait the next attempt starts at
        // once.
        while (second < 3) {
            try {
                selenium.windowFocus();
                // Takes the first element anywhere inside a table of class grid whose own text
                // equals the given text exactly; only its tag name is used, and the XPaths built
                // from it search the whole page.
                String tag = driver.findElement(By.xpath("//table[@class='grid']//*[text()='" + text + "']")).getTagName();
                // When the text sits directly in a td, that td is the anchor for the sibling
                // search.
                if (tag.equals("td")) {
                    textElement = "//td[text()='" + text + "']";
                } else {
                    // Otherwise starts at the parent of the text element and climbs one level per
                    // pass until a td is reached; e.g. text in a span inside an a inside a td
                    // gives "//span[text()='X']/.." (the a), then "//span[text()='X']/../.." (the
                    // td).
                    textElement = "//" + tag + "[text()='" + text + "']/..";
                    // At most five climbs; if no td is met, the expression stays at the last
                    // ancestor tried and the sibling search may find nothing.
                    int i = 0;
                    while (i < 5) {
                        String tdTag = driver.findElement(By.xpath(textElement)).getTagName();
                        if (tdTag.equals("td")) {
                            break;
                        } else {
                            textElement = textElement + "/..";
                        }
                        i++;
                    }
                }
                // Selects inputs that carry a type attribute and sit in earlier sibling cells of
                // class columnSelection, i.e. the selection cell to the left of the text cell in
                // the same row.
                List<WebElement> checkboxElements = driver.findElements(By.xpath(textElement + "/preceding-sibling::td[@class='columnSelection']/input[@type]"));

                // Several matches are only reported; the first one is always used.
                if (checkboxElements.size() > 1) {
                    MyLogger.resultInfo("More than one radio buttons (" + checkboxElements.size() + ") were found with text: " + text + " ,Click on first");
                }

                // Comparing the state before and after the click confirms that the click took
                // effect; an already selected radio button stays selected, so clicking it counts
                // as a failed attempt.
                boolean statusBefore = checkboxElements.get(0).isSelected();
                SeleniumWebdriver.LOGGER.trace("\tRadio button status before click : " + statusBefore);
                checkboxElements.get(0).click();
                // Gives the page half a second to apply the selection before the state is read
                // again.
                Thread.sleep(500);
                boolean statusAfter = checkboxElements.get(0).isSelected();
                SeleniumWebdriver.LOGGER.trace("\tRadio button after click : " + statusAfter);
                if (statusAfter != statusBefore) {
                    check = "ok";
                    MyLogger.resultInfo("The Radio button with text: " + text + " was found and clicked!");
                    break;
                } else {
                    MyLogger.resultInfo("Retry to click on Radio button with text " + text);
                }

            } catch (Exception ex) {
            }
            second++;
        }

        // After three attempts without a state change, the failure is logged and signalled to the
        // caller as InterruptedException.
        if ("nok".equals(check)) {
            MyLogger.resultError("The Radio button with text: " + text + " was not found!");
            throw new InterruptedException("The Radio button with text: " + text + " was not found!");
        }
    }

    /**
     * clickCheckbox_byText_XPath - Click a Checkbox given text by using XPath
     * /Clicks a checkbox by testing the value of the before and after click checked property.
     * If the value is different then checkbox was clicked.
     *
     **/
    public void clickCheckbox_byText_XPath(String text, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + text);

        String check = "nok";
        String textElement = "";

        int second = 0;
        // Same three attempts as the radio-button method, but each failed attempt waits 500 ms and
        // logs its number before the next one.
        while (second < 3) {
            try {
                selenium.windowFocus();

                String tag = driver.findElement(By.xpath("//table[@class='grid']//*[text()='" + text + "']")).getTagName();
                if (tag.equals("td")) {
                    textElement = "//td[text()='" + text + "']";
                } else {
                    // Same climb as in clickRadioButton_byText: up to five parent steps from the
                    // text element until a td is found.
                    textElement = "//" + tag + "[text()='" + text + "']/..";
                    int i = 0;
                    while (i < 5) {
                        String tdTag = driver.findElement(By.xpath(textElement)).getTagName();
                        if (tdTag.equals("td")) {
                            break;
                        } else {
                            textElement = textElement + "/..";
                        }
                        i++;
                    }
                }
                List<WebElement> checkboxElements = driver.findElements(By.xpath(textElement + "/preceding-sibling::td[@class='columnSelection']/input[@type]"));

                if (checkboxElements.size() > 1) {
                    MyLogger.resultInfo("More than one checkboxes (" + checkboxElements.size() + ") were found with text: " + text + " ,Click on first");
                }

                // A click toggles a checkbox, so any change of state counts as success, whether
                // the box was checked or unchecked before.
                boolean statusBefore = checkboxElements.get(0).isSelected();
                SeleniumWebdriver.LOGGER.trace("\tCheckbox status before click : " + statusBefore);
                checkboxElements.get(0).click();
                Thread.sleep(500);
                boolean statusAfter = checkboxElements.get(0).isSelected();
                SeleniumWebdriver.LOGGER.trace("\tCheckbox status after click : " + statusAfter);
                if (statusAfter != statusBefore) {
                    check = "ok";
                    MyLogger.resultInfo("The checkbox for text: " + text + " was found and clicked!");
                    break;
                } else {
                    MyLogger.resultInfo("Retry to click on checkbox with text " + text);
                }
            } catch (Exception ex) {
            }
            // Reached after an exception or after a click that left the state unchanged; the next
            // attempt rebuilds the XPath and clicks again.
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            second++;
        }

        if ("nok".equals(check)) {
            MyLogger.resultError("The checkbox for text: " + text + " was not found!");
            throw new InterruptedException("The checkbox for text: " + text + " was not found!");
        }
    }

    /**
     * clickCheckbox_byID - Click a Checkbox given id
     *
     **/
    public void clickCheckbox_byID(String checkBoxID, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + checkBoxID);

        // Three separate flags let the checks after the loop tell apart a missing element, a
        // non-editable one and a failed click.
        boolean found = false;
        boolean enabled = false;
        boolean clicked = false;
        // Up to four attempts with 500 ms waits; a successful click breaks out before the wait.
        for (int second = 0; second < 4; second++) {
            try {
                selenium.windowFocus();
                // The same string serves as a Selenium RC locator for the presence, editable and
                // highlight calls and as an element id for the WebDriver click.
                found = selenium.isElementPresent(checkBoxID);
                enabled = selenium.isEditable(checkBoxID);
                // Clicks only when present and editable. An exception from either query is
                // swallowed and leaves the flags at the values already assigned in that attempt.
                if (found == true && enabled == true) {
                    selenium.highlight(checkBoxID);
                    driver.findElement(By.id(checkBoxID)).click();
                    clicked = true;
                    MyLogger.resultInfo("Checkbox with ID " + checkBoxID + " was found and checked!");
                    break;

                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }

        // The checks run in this order, so the message names the first reason that applies to the
        // last attempt; e.g. a click that threw after found and enabled were both true gives
        // "could not be clicked".
        if (found == false) {
            MyLogger.resultError("Checkbox with ID " + checkBoxID + " was  not found!");
            throw new InterruptedException("Checkbox with ID " + checkBoxID + " was  not found!");
        }
        if (enabled == false) {
            MyLogger.resultError("Checkbox with ID " + checkBoxID + " was found disabled!");
            throw new InterruptedException("Checkbox with ID " + checkBoxID + " was found disabled!");
        }
        if (clicked == false) {
            MyLogger.resultError("Checkbox with ID " + checkBoxID + " could not be clicked!");
            throw new InterruptedException("Checkbox with ID " + checkBoxID + " could not be clicked!");
        }
    }

    /**
     * clickCheckbox_ByContainedOnclick - Click a Checkbox in a table that contains given text in onclick attribute
     *
     **/
    public void clickCheckbox_ByContainedOnclick(String tableID, String checkgrid, 
    		                                     String onClick, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for onclick containing: " + onClick);

        String check = "nok";
        // an extra for header
        int totalCheckboxes = selenium.getXpathCount("//input[@type='checkbox']").intValue() - 1;

        // Up to ten attempts with 500 ms waits. The row count is taken once before the loop, so
        // rows added later are not scanned.
        for (int second = 0; second < 10; second++) {
            try {
                selenium.windowFocus();
                // Row ids are built as tableID + ":" + index + checkgrid for indexes 0 to
                // totalCheckboxes - 1; e.g. tableID "form:tbl", checkgrid ":cb" and index 2 give
                // "form:tbl:2:cb".
                for (int i = 0; i < totalCheckboxes; i++) {
                    String checkid = tableID + ":" + i + checkgrid;
                    // If any id in the range is missing, findElement throws and the scan for this
                    // attempt ends in the catch, so later rows are not reached in that attempt.
                    WebElement checkelement = driver.findElement(By.id(checkid));
                    String item = checkelement.getAttribute("onclick");

                    // The first checkbox whose own onclick attribute contains the given text is
                    // clicked through Selenium RC and then highlighted.
                    if (item != null && item.contains(onClick)) {
                        selenium.click(checkid);
                        check = "ok";
                        selenium.highlight(checkid);
                        break;
                    }
                }
                // The inner break leaves only the row scan; this check also ends the retry loop.
                if ("ok".equals(check)) {
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }

        if ("ok".equals(check)) {
            MyLogger.resultInfo("Checkbox with onclick containing: " + onClick + " was found and checked!");
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("Checkbox with onclick containing: " + onClick + " was not found!");
            throw new InterruptedException("Checkbox with onclick containing: " + onClick + " was not found!");
        }
    }

    /**
     * clickCheckbox_ByXpath - Click a Checkbox given xPath
     *
     **/
    public void clickCheckbox_ByXpath(String xPath, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for xpath : " + xPath);

        String check = "nok";

        // Two attempts. The counter advances at the end of the body, so a successful break skips
        // it.
        for (int second = 0; second < 2;) {
            selenium.windowFocus();

            try {
                // Clicks without reading the state, so a checked box becomes unchecked. Success
                // means only that the element was found and the click did not throw.
                driver.findElement(By.xpath(xPath)).click();
                check = "ok";
                break;
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            second++;
        }

        if ("ok".equals(check)) {
            MyLogger.resultInfo("Checkbox with xPath : " + xPath + " was found and checked!");
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("Checkbox with  xPath: " + xPath + " was not found!");
            throw new InterruptedException("Checkbox with  xPath: " + xPath + " was not found!");
        }
    }

    /**
     * clickCheckbox_byLinkOnClick - Click a Checkbox in a table that contains given text in a link's onclick attribute
     *
     **/
    public void clickCheckbox_byLinkOnClick(String tableID, String checkgrid, String onClick, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for link's onclick containing: " + onClick);

        String check = "nok";
        // The page-wide checkbox count, minus one, is only logged; the row index comes from the
        // link scan below.
        int totalCheckboxes = selenium.getXpathCount("/descendant::input[@type='checkbox']").intValue() - 1;
        int minus = 0;
        SeleniumWebdriver.LOGGER.info("\tThere were found: " + totalCheckboxes + " checkboxes");


        for (int second = 0; second < 2; second++) {

            selenium.windowFocus();

            try {
                // Selenium RC returns the ids of the page's links in document order, and each one
                // is looked up again by id through WebDriver.
                String[] linkids = selenium.getAllLinks();
                // Reset on each attempt so that the count of skipped links starts from zero.
                minus = 0;

                for (int i = 0; i < linkids.length; i++) {
                    WebElement linkelement = driver.findElement(By.id(linkids[i]));
                    String id = linkelement.getAttribute("id");
                    String item = linkelement.getAttribute("onclick");
                    // Only links whose id contains a ":<digits>:_id" segment count as row links.
                    // Every other link adds one to minus, so i - minus gives the row position;
                    // e.g. with three non-row links first, a match at i = 5 selects row 2, id
                    // tableID + ":2" + checkgrid.
                    Pattern p = Pattern.compile(".*:[0-9]*:_id.*");
                    Matcher my = p.matcher(id);
                    if (!my.matches()) {
                        minus = minus + 1;
                    } else if (item != null && item.contains(onClick)) {
                        check = "ok";
                        String checkid = tableID + ":" + (i - minus) + checkgrid;
                        // Fires a click event on the checkbox element instead of a native
                        // WebDriver click.
                        selenium.fireEvent(checkid, "click");
                        break;
                    }
                }
                if ("ok".equals(check)) {
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
        }

        if ("ok".equals(check)) {
            MyLogger.resultInfo("Checkbox with link onclick containing: " + onClick + " was found and checked!");
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("Checkbox with link onclick containing: " + onClick + " was not found!");
            throw new InterruptedException("Checkbox with link onclick containing: " + onClick + " was not found!");
        }
    }

    /**
     * clickCheckbox_byTextLink - Click the Checkbox in the table row of the link with the given text
     *
 * @throws InterruptedException 
     **/
    public void clickCheckbox_byTextLink(String text, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());

        String id = null;

        // findElements gives an empty list when no link has exactly this text, rather than
        // throwing.
        List<WebElement> element = driver.findElements(By.linkText(text));

        try {
            // Only the first link with the text is used. With an empty list the
            // IndexOutOfBoundsException is swallowed, id stays null, and the else branch reports
            // not found.
            id = element.get(0).getAttribute("id");
        } catch (IndexOutOfBoundsException ex) {

        }
        if (id != null) {
            try {
                // The row index is the second-to-last colon-separated token of the link id; e.g.
                // "form:tbl:3:lnk" gives 3.
                String token[] = id.split(":");
                int pos = Integer.parseInt(token[token.length - 2]);
                // Row index plus one picks the entry in the page-wide checkbox list, so list entry
                // 0 is never chosen for a row; row 3 gives entry 4.
                pos++;

                List<WebElement> elementsCB = driver.findElements(By.xpath("//input[@type='checkbox']"));

                // Starting values are different, and each read sits inside a try, so a failed
                // state read skips the comparison and no second click is made.
                boolean statusB = true;
                boolean statusA = false;
                String cbID = "";
                try {
                    cbID = elementsCB.get(pos).getAttribute("id");
                    statusB = selenium.isChecked(cbID);
                } catch (Exception e) {
                }

                // An index past the list throws IndexOutOfBoundsException, reported as not found;
                // a hidden checkbox throws ElementNotVisibleException, reported with its own
                // message.
                elementsCB.get(pos).click();

                try {
                    statusA = selenium.isChecked(cbID);
                    // An unchanged state means the click did not toggle; one more click is made,
                    // and its result is not checked.
                    if (statusB == statusA) {
                        MyLogger.resultInfo("Change status to Checkbox with text: " + text + " failed try once more!");
                        elementsCB.get(pos).click();
                    }
                } catch (Exception e) {
                }

                MyLogger.resultInfo("Checkbox with text: " + text + " was found and clicked!");
            } catch (IndexOutOfBoundsException ex) {
                MyLogger.resultError("Checkbox with text: " + text + " was not found!");
                throw new InterruptedException("Checkbox with text: " + text + " was not found!");
            }
            catch (ElementNotVisibleException ex) {
                MyLogger.resultError("Checkbox with text: " + text + " is not visible.Probably a checkbox with the same id is located in a different tab of the page!");
                throw new InterruptedException("Checkbox with text: " + text + " is not visible.Probably a checkbox with the same id is located in a different tab of the page!");
            }

        } else {
            MyLogger.resultError("Checkbox with text: " + text + " was not found!");
            throw new InterruptedException("Checkbox with text: " + text + " was not found!");
        }
    }

    /**
     * clickCheckbox_byLink_paging - Click a Checkbox in a table that contains given text in a link's onclick attribute in a paging table
     *
     **/
    @SuppressWarnings("empty-statement")
    public void clickCheckbox_byLink_paging(String tableID, String checkgrid, String onClick, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for link's onclick containing: " + onClick);

        String check = "nok";
        int label = 0;
        int maxLabel = 0;
        String dropDown = null;
        // Counts select elements of class dropdown; a nonzero count is taken to mean the table is
        // paged.
        int totalPages = selenium.getXpathCount("//select[@class='dropdown']").intValue();
        SeleniumWebdriver.LOGGER.info("\tThere were found: " + totalPages + " dropdown selectors");
        if (totalPages != 0) {

            // label is the page number chosen in the dropdown, starting at 1, and maxLabel is the
            // option count of the first dropdown. With no dropdown both stay 0, so the outer loop
            // runs exactly one pass.
            label = 1;
            dropDown = driver.findElement(By.className("dropdown")).getAttribute("name");
            maxLabel = selenium.getSelectOptions(dropDown).length;
        }
        // The outer loop walks the pages, and each page gets up to two attempts in the inner loop.
        for (;;) {
            for (int second = 0; second < 2;) {

                try {
                    int start = 0;
                    int minus = 0;
                    // Page 1 is assumed to be already shown, so the dropdown is set only from page
                    // 2 on. start is the index of the page's first row, at 10 rows per page; page
                    // 3 gives 20.
                    if (label > 1) {
                        selenium.select(dropDown, "label=" + label);
                        start = 10 * (label - 1);
                    }
                    int totalCheckboxes = selenium.getXpathCount("//input[@type='checkbox']").intValue() - 1;
                    // Waits after the count and any page change before the links are read.
                    Thread.sleep(500);
                    String[] linkids = selenium.getAllLinks();

                    for (int j = 0; j < linkids.length; j++) {
                        // Pager links are counted only when the first link id contains "next" or
                        // "first". Then every link whose id contains "last", "first", "next" or
                        // "previous" adds one to minus; otherwise minus stays 0.
                        if (linkids[0].contains("next") || linkids[0].contains("first")) {
                            if (linkids[j].contains("last") || linkids[j].contains("first") || linkids[j].contains("next") || linkids[j].contains("previous")) {
                                minus = minus + 1;
                            }
                        }
                    }
                    System.out.println();
                    System.out.println("There were found: " + linkids.length + " on label: " + label);
                    System.out.println("start is: " + start);
                    System.out.println("i is: ");

                    // Scans link entries from minus through totalCheckboxes + minus inclusive,
                    // which is totalCheckboxes + 1 entries; an index past the array throws and
                    // ends the attempt.
                    for (int i = minus; i <= (totalCheckboxes + minus); i++) {
                        System.out.print(i + " ");
                        WebElement linkelement = driver.findElement(By.id(linkids[i]));
                        String item = linkelement.getAttribute("onclick");
                        if (item != null && item.contains(onClick)) {

                            check = "ok";
                            // Row number over all pages; e.g. page 2 (start 10), minus 4 and a
                            // match at i = 6 give 12 and the id tableID + "12" + checkgrid, with
                            // no colon added here.
                            int i2 = start + i - minus;
                            System.out.println("i2 is: " + i2);
                            String checkid = tableID + i2 + checkgrid;
                            selenium.click(checkid);
                            break;
                        }

                    }
                    if ("ok".equals(check)) {
                        break;
                    }
                } catch (Exception e) {
                }

                Thread.sleep(500);
                SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
                second++;
            }

            // The next page is tried only after both attempts on the current page have failed.
            label++;
            if (label > maxLabel || "ok".equals(check)) {
                break;
            }

        }

        if ("ok".equals(check)) {
            MyLogger.resultInfo("Checkbox with link onclick containing: " + onClick + " was found and checked!");
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("Checkbox with link onclick containing: " + onClick + " was not found!");
            throw new InterruptedException("Checkbox with link onclick containing: " + onClick + " was not found!");
        }
    }

    /**
     * clickCheckbox_All - Click the select-all Checkbox in the column header
     *
     **/
    public void clickCheckbox_All(Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());

        String check = "nok";
        // Header cells of class selectColumnHeader are looked up once before the retries, so every
        // attempt reuses the same elements.
        List<WebElement> cb = driver.findElements(By.className("selectColumnHeader"));

        for (int second = 0; second < 2; second++) {
            selenium.windowFocus();

            // An empty list fails the attempt at once, with no click.
            if (!cb.isEmpty()) {
                // Each header cell's input is clicked in turn. One cell clicked without error is
                // enough to set check, even when other cells are hidden or hold no input.
                for (int i = 0; i < cb.size(); i++) {
                    try {
                        boolean stateBefore = cb.get(i).findElement(By.tagName("input")).isSelected();
                        SeleniumWebdriver.LOGGER.trace("\tCheckbox status before click : " + stateBefore);
                        cb.get(i).findElement(By.tagName("input")).click();
                        Thread.sleep(500);
                        boolean stateAfter = cb.get(i).findElement(By.tagName("input")).isSelected();
                        SeleniumWebdriver.LOGGER.trace("\tCheckbox status after click : " + stateAfter);

                        // If the header checkbox kept its state, clickCheckbox_SelectAllItems
                        // clicks the first visible checkbox instead; success is recorded either
                        // way.
                        if (stateBefore == stateAfter) {
                            MyLogger.resultInfo("Change status to Checkbox All failed try once more!");
                            clickCheckbox_SelectAllItems(selenium, driver);
                        }

                        check = "ok";
                    } catch (org.openqa.selenium.ElementNotVisibleException e) {
                    } catch (org.openqa.selenium.NoSuchElementException e) {
                    }
                }
            } else {
                check = "nok";
            }

            // Only the two listed exception types are caught inside the cell loop; any other one
            // leaves the method.
            if ("ok".equals(check)) {
                break;
            }

            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }

        if ("ok".equals(check)) {
            MyLogger.resultInfo("Checkbox was found and clicked!");
        } else {
            MyLogger.resultError("Checkbox was not found!");
            throw new InterruptedException("Checkbox was not found!");
        }
    }

    // Only click on visible checkboxes

    /**
     * clickCheckbox_SelectAllItems
     *
     **/
    public void clickCheckbox_SelectAllItems(Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());



        try {
            List<WebElement> VisibleCBs = new ArrayList<>();
            List<WebElement> totalCBs = driver.findElements(By.xpath("//input[@type='checkbox']"));

            for (int i = 0; i < totalCBs.size(); i++) {
                // Visibility is checked through Selenium RC using each checkbox's id attribute as
                // the locator.
                if (selenium.isVisible(totalCBs.get(i).getAttribute("id"))) {
                    VisibleCBs.add(totalCBs.get(i));
                }
            }

            // The first visible checkbox in document order is taken as the select-all box. With
            // none visible, the exception is caught and only logged, nothing is thrown, so a
            // caller such as clickCheckbox_All carries on.
            VisibleCBs.get(0).click();
            MyLogger.resultInfo("The Select All Items checkbox was found and clicked!");
        } catch (Exception ex) {
            MyLogger.resultError("The Select All Items checkbox was not found!");

        }
    }

    /**
     * getAllCheckBoxes
     *
     **/
    public List<WebElement> getAllCheckBoxes(Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());

        List<WebElement> VisibleCBs = new ArrayList<WebElement>();
        // Uses the same visibility filter as clickCheckbox_SelectAllItems; the result keeps
        // document order and may be empty.
        List<WebElement> CBs = driver.findElements(By.xpath("//input[@type='checkbox']"));
        for (int i = 0; i < CBs.size(); i++) {
            if (selenium.isVisible(CBs.get(i).getAttribute("id"))) {
                VisibleCBs.add(CBs.get(i));
            }
        }
        return VisibleCBs;
    }

    /**
     * getAllCheckBoxesStatus
     *
     **/
    public void getAllCheckBoxesStatus(Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());

        List<WebElement> VisibleCBs = getAllCheckBoxes(selenium, driver);
        for (int i = 0; i < VisibleCBs.size(); i++) {
            // j is the 1-based position among visible checkboxes, used only in the log line.
            int j = i + 1;
            if (VisibleCBs.get(i).isSelected()) {
                // The logged name is the last colon-separated token of the id; e.g.
                // "form:tbl:2:active" gives "active".
                String cb_id_tokens[] = VisibleCBs.get(i).getAttribute("id").split(":");
                String cb_name = cb_id_tokens[cb_id_tokens.length - 1];
                MyLogger.resultInfo("Checkbox " + j + " " + cb_name + " is checked!");
            }
            // The selected state is read again here, so exactly one of the two messages is written
            // for each checkbox as long as the state does not change between reads.
            if (!VisibleCBs.get(i).isSelected()) {
                String cb_id_tokens[] = VisibleCBs.get(i).getAttribute("id").split(":");
                String cb_name = cb_id_tokens[cb_id_tokens.length - 1];
                MyLogger.resultInfo("Checkbox " + j + " " + cb_name + " is not checked!");
            }
        }
    }

    /**
     * getTabCheckBoxes
     *
     **/
    public List<WebElement> getTabCheckBoxes(Selenium selenium, WebDriver driver, String divID) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());

        // Returns every checkbox inside the div with the given id, hidden ones included, unlike
        // getAllCheckBoxes.
        List<WebElement> tabCBs = driver.findElements(By.xpath("//div[@id='" + divID + "']//input[@type='checkbox']"));

        return tabCBs;
    }

    /**
     * getTabCheckBoxesStatus
     *
     **/
    public void getTabCheckBoxesStatus(Selenium selenium, WebDriver driver, String divID) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());

        List<WebElement> tabCBs = getTabCheckBoxes(selenium, driver, divID);
        // Counts from 1 over all checkboxes in the div, for the log lines only.
        int j = 1;
        for (WebElement we : tabCBs) {
            if (we.isSelected()) {
                String cb_id_tokens[] = we.getAttribute("id").split(":");
                String cb_name = cb_id_tokens[cb_id_tokens.length - 1];
                MyLogger.resultInfo("Checkbox " + j + " " + cb_name + " is checked!");
            }
            if (!we.isSelected()) {
                String cb_id_tokens[] = we.getAttribute("id").split(":");
                String cb_name = cb_id_tokens[cb_id_tokens.length - 1];
                MyLogger.resultInfo("Checkbox " + j + " " + cb_name + " is not checked!");
            }
            j++;
        }
    }

    /**
     * getCheckboxStatus
     *
     **/
    public boolean getCheckboxStatus(String elementId, Selenium selenium) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id: " + elementId);

        String check = "nok";
        boolean state = false;

        // Up to four attempts with 500 ms waits; an absent element waits and retries rather than
        // failing at once.
        for (int second = 0; second < 4;) {
            selenium.windowFocus();
            try {
                if (selenium.isElementPresent(elementId)) {
                    check = "ok";
                    selenium.highlight(elementId);
                    // The checked state is read through Selenium RC only once the element is
                    // present.
                    state = selenium.isChecked(elementId);
                    break;
                }
            } catch (Exception e) {
            }
            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            second++;
        }
        // Reached as "nok" only when the element never appeared in four attempts.
        if ("nok".equals(check)) {
            MyLogger.resultError("The checkbox with id " + elementId + " could not be found!");
            throw new InterruptedException("The checkbox with id " + elementId + " could not be found!");
        }
        return state;
    }

    /**
     * getCheckboxStatus_byText
     *
     **/
    public boolean getCheckboxStatus_byText(String text, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + text);

        boolean state = false;
        String check = "nok";
        String textElement = "";

        // The counter advances only in the catch, and success returns from inside the loop, so the
        // loop ends either with a return or after three exceptions, with no wait between them.
        for (int second = 0; second < 3;) {
            try {
                selenium.windowFocus();

                String tag = driver.findElement(By.xpath("//table[@class='grid']//*[text()='" + text + "']")).getTagName();
                if (tag.equals("td")) {
                    textElement = "//td[text()='" + text + "']";
                } else if (tag.equals("a") || tag.equals("span") || tag.equals("div")) {
                    textElement = "//" + tag + "[text()='" + text + "']/..";
                    int i = 0;
                    while (i < 5) {
                        String tdTag = driver.findElement(By.xpath(textElement)).getTagName();
                        if (tdTag.equals("td")) {
                            break;
                        } else {
                            textElement = textElement + "/..";
                        }
                        i++;
                    }
                }
                List<WebElement> checkboxElements = driver.findElements(By.xpath(textElement + "/preceding-sibling::td[@class='columnSelection']/input[@type]"));

                if (checkboxElements.size() > 1) {
                    MyLogger.resultInfo("More than one checkboxes (" + checkboxElements.size() + ") were found with text: " + text + " ,Click on first");
                }

                // Reads the state of the first match without clicking it.
                state = checkboxElements.get(0).isSelected();
                return state;
            } catch (Exception ex) {
                second++;
            }

        }

        // Reached only after three failed attempts, since success returns early, so check is still
        // "nok" here.
        if ("nok".equals(check)) {
            MyLogger.resultError("The checkbox for text: " + text + " was not found!");
            throw new InterruptedException("The checkbox for text: " + text + " was not found!");
        }

        return state;
    }

    /**
     * getCheckboxStatus_byXPath
     *
    
     * @throws InterruptedException **/
    public boolean getCheckboxStatus_byXPath(String xPath, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for xpath: " + xPath);

        boolean state = false;
        String check = "nok";
        WebElement checkbox = null;

        // Two attempts with 500 ms waits; the counter is skipped on a successful break.
        for (int second = 0; second < 2;) {
            selenium.windowFocus();

            try {
                checkbox = driver.findElement(By.xpath(xPath));
                check = "ok";
                break;
            } catch (Exception e) {
            }

            Thread.sleep(500);
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            second++;
        }

        if ("nok".equals(check)) {
            MyLogger.resultError("Checkbox with  xPath: " + xPath + " was not found!");
            throw new InterruptedException("Checkbox with  xPath: " + xPath + " was not found!");
        } else {
            // The state is read once, after the element has been found.
            state = checkbox.isSelected();
        }

        return state;
    }

    /**
     * getCheckbox_AllStatus
     *
    
     * @throws InterruptedException **/
    public boolean getCheckbox_AllStatus(Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());

        String check = "nok";
        boolean state = false;
        List<WebElement> cb = driver.findElements(By.className("selectColumnHeader"));

        for (int second = 0; second < 2;) {
            selenium.windowFocus();

            if (!cb.isEmpty()) {
                // Every header cell is read, so state ends as the value of the last cell read
                // without error.
                for (int i = 0; i < cb.size(); i++) {
                    try {
                        state = cb.get(i).findElement(By.tagName("input")).isSelected();
                        check = "ok";
                    } catch (org.openqa.selenium.ElementNotVisibleException e) {
                    } catch (org.openqa.selenium.NoSuchElementException e) {
                    }
                }
            }
            // Success needs at least one header cell whose input could be read; an empty list
            // waits and retries.
            if ("ok".equals(check)) {
                break;
            }
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
            second++;
        }

        if ("ok".equals(check)) {
            MyLogger.resultInfo("CheckboxAll was found to be : " + state);
            return state;
        } else {
            MyLogger.resultError("Checkbox was not found!");
            throw new InterruptedException("Checkbox was not found!");

        }

    }
}
