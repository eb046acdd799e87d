/*
 * Force-ends on Windows, with taskkill on its own thread, the processes of one named browser and,
 * for IE and Chrome, of its driver server.
 */
package com.Privibex.enviroment;

/**
 * Ends the processes of the given browser (and of its driver) on Windows
 */
public class Browser extends Thread {

	private String browser;

	public Browser(String browser) {
		this.browser = browser;
	}

	public void run() {
		String[] processes;
		if (browser.equals("Firefox")) {
			processes = new String[] { "firefox.exe" };
		} else if (browser.equals("IE")) {
			processes = new String[] { "iexplore.exe", "IEDriverServer.exe" };
		} else if (browser.equals("Chrome")) {
			processes = new String[] { "chrome.exe", "chromedriver.exe" };
		} else {
			// Any other name ends the thread without running a command.
			return;
		}
		for (String process : processes) {
			try {
				// waitFor runs the kills one after another; a failing kill is only printed, and
				// the next process is still tried.
				Runtime.getRuntime().exec(new String[] { "taskkill", "/F", "/IM", process }).waitFor();
			} catch (Exception e) {
				System.out.println(e.toString());
			}
		}
	}
}
