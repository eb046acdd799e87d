/*
 * Reads keys of the settings file through getEnvVarValue, checks that the inherited ip and locale
 * fields match it, and checks that both a missing key and a missing file throw RuntimeException.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import org.testng.annotations.Test;

import com.Privibex.SuperHelperSelenium;

/** The settings of customization.xml */
public class SettingsTest extends SuperHelperSelenium {

	@Test
	public void readsEachKeyOfTheSettingsFile() {
		assertEquals(getEnvVarValue("BROWSER"), "Http");
		assertEquals(getEnvVarValue("IP"), "127.0.0.1");
		assertEquals(ip, "127.0.0.1");
		assertEquals(locale, "en");
	}

	@Test
	public void aMissingKeyOrFileThrows() {
		try {
			getEnvVarValue("NoSuchKey");
			fail("a missing key must throw");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("no value for variable: 'NoSuchKey"), e.getMessage());
		}
		// envFileName is shared state, so it is saved here and put back in finally, or later reads
		// would keep using the missing file.
		String file = envFileName;
		envFileName = "/selenium/missing-customization.xml";
		try {
			getEnvVarValue("BROWSER");
			fail("a missing file must throw");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("does'nt exist"), e.getMessage());
		} finally {
			envFileName = file;
		}
	}
}
