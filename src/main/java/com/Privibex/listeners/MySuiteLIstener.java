package com.Privibex.listeners;

import com.Privibex.SeleniumWebdriver;

import org.testng.ISuite;
import org.testng.ISuiteListener;

/**
 * Suite listener: logs the test environment at the start of a suite and closes the browser at its end
 */
public class MySuiteLIstener implements ISuiteListener {

	public void onStart(ISuite suite) {
		// The suite argument is not used, so onStart(null) works, as ReportTest shows.
		SeleniumWebdriver.printEnviromentInfos();
	}

	public void onFinish(ISuite suite) {
		try {
			// An interrupt is printed, not thrown, so the end of the suite always completes.
			SeleniumWebdriver.closeBrowser();
		} catch (InterruptedException e) {
			System.out.println(e.toString());
		}
	}
}
