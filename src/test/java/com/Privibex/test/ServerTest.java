/*
 * Runs against the portal's server over SSH. It covers shell commands and the server settings that
 * the helpers read. It also covers database queries that return one value, every row or an array,
 * and SFTP upload and download.
 */
package com.Privibex.test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.testng.annotations.Test;

import com.Privibex.SuperHelperSelenium;
import com.Privibex.ssh.ExecCommandGetReply;
import com.Privibex.ssh.Sftp_get;
import com.Privibex.ssh.Sftp_put;

/** On the portal's server: commands, database queries, SFTP */
public class ServerTest extends SuperHelperSelenium {

	/**
	 * The SSH credentials come from the same environment values that the no-argument
	 * ExecCommandGetReply reads.
	 */
	private String sshUser = getEnvVarValue("SSHUSER");
	private String sshPassword = getEnvVarValue("SSHPASSWORD");

	@Test
	public void runsCommandsOnTheServer() {
		// Output is returned raw, trailing newlines included.
		assertEquals(new ExecCommandGetReply().execCmd("echo portal; whoami"), "portal\n" + sshUser + "\n");
		assertEquals(new ExecCommandGetReply(ip, sshUser, sshPassword).execCmd("cat /etc/sysconfig/examplecorp/symphonia"), "SI_IS_HP8K=0\n");
		assertEquals(logDir(), "/var/examplecorp/common/log/");
		// getlogDir must agree with the applicationServerLogPath field.
		assertEquals(applicationServerLogPath, getlogDir());
		assertEquals(getSolidDir(), "/opt/examplecorp/solid/bin/");
		assertEquals(getDeployment(), "offboard");
		assertEquals(getDBEnvironment(), "MySQL");
		// getDBEnvironment also stores its answer in DBEnvironment.
		assertEquals(DBEnvironment, "MySQL");
	}

	@Test
	public void aWrongPasswordOrHostGivesNoReply() {
		// Neither a wrong password nor an unreachable host throws: execCmd prints the error and
		// returns an empty string.
		assertEquals(new ExecCommandGetReply(ip, sshUser, sshPassword + "x").execCmd("echo portal"), "");
		assertEquals(new ExecCommandGetReply("127.0.0.2", sshUser, sshPassword).execCmd("echo portal"), "");
	}

	@Test
	public void queriesTheDatabase() {
		assertEquals(dBcommand("portal", "select count(*) from users"), "3");
		// dBcommand gives only the first value of the result, without the column header, while
		// dBcommand_returnAll gives the header and every row, one per line.
		assertEquals(dBcommand("portal", "select name from users order by name"), "alice");
		assertEquals(dBcommand_returnAll("portal", "select name from users order by name desc"), "name\ncarol\nbob\nalice\n");
		assertEquals(dBcommand("portal", "select role from users where name='bob'", ip, sshUser, sshPassword), "Operator");
		// The array forms include the column name as their first element.
		assertEquals(dBcommand("def", "portal", "select name from users order by name", ip, sshUser, sshPassword),
				new String[] { "name", "alice", "bob", "carol" });
		assertEquals(dBcommand("select name from portal.users where role='Guest'", ip, sshUser, sshPassword), new String[] { "name", "carol" });
	}

	@Test
	public void aWrongQueryGivesNoRows() {
		assertEquals(dBcommand("portal", "select name from groups"), "");
		// A failing query gives an empty string from the string form and null from the array form.
		assertNull(dBcommand("select name from portal.groups", ip, sshUser, sshPassword));
	}

	@Test
	public void uploadsAndDownloadsFiles() throws IOException {
		File local = Files.createTempDirectory("sftp").toFile();
		String remote = getEnvVarValue("REMOTEFOLDER");
		File file = new File(local, "report.txt");
		Files.write(file.toPath(), "portal report\n".getBytes());
		new Sftp_put(local.getPath(), remote).sftpUpLoad("report.txt");
		// Deleting the local file first shows that the download, not a leftover, restores the
		// content.
		assertTrue(file.delete());
		new Sftp_get(local.getPath(), remote);
		Sftp_get.sftpDnLoad("report.txt");
		assertEquals(new String(Files.readAllBytes(file.toPath())), "portal report\n");
		File copy = new File(local, "copy.txt");
		new Sftp_get(ip, sshUser, sshPassword, local.getPath(), remote);
		Sftp_get.sftpDnLoad("report.txt", copy.getPath());
		assertEquals(new String(Files.readAllBytes(copy.toPath())), "portal report\n");
		// A missing remote file throws nothing and creates no local file.
		Sftp_get.sftpDnLoad("missing.txt");
		assertFalse(new File(local, "missing.txt").exists());
	}
}
