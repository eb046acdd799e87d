package com.Privibex.ssh;

import com.Privibex.SeleniumWebdriver;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Runs a command on the portal's server over SSH and returns what it prints
 */
public class ExecCommandGetReply {

    //site info
    public String host = null;
    public String user = null;
    public String passwd = null;

    public ExecCommandGetReply() {
        // Reads the target from the IP, SSHUSER and SSHPASSWORD environment settings.
        host = SeleniumWebdriver.getEnvVarValue("IP");
        user = SeleniumWebdriver.getEnvVarValue("SSHUSER");
        passwd = SeleniumWebdriver.getEnvVarValue("SSHPASSWORD");
    }

    public ExecCommandGetReply(String ip, String User, String Passwd) {
        host = ip;
        user = User;
        passwd = Passwd;
    }

    /**
     * @param command
     * @return the standard output of the command, "" on any failure
     */
    public String execCmd(String command) {
        Session session = null;
        try {
            JSch jsch = new JSch();
            // Always uses port 22.
            session = jsch.getSession(user, host, 22);
            session.setUserInfo(new MyUserInfo(passwd));
            session.connect();

            // Each call opens its own session and channel. Nothing is reused between commands.
            ChannelExec channel = (ChannelExec) session.openChannel("exec");
            channel.setCommand(command);
            // The stream is taken before connect() so that no early output is missed.
            InputStream in = channel.getInputStream();
            channel.connect();

            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads until the remote side closes the stream, so the call waits for the command to
            // end. Only standard output is collected.
            for (int read; (read = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, read);
            }
            channel.disconnect();
            // The output is not trimmed. For example, "echo portal" gives "portal\n".
            return reply.toString("UTF-8");
        } catch (Exception e) {
            // the first commands run while SeleniumWebdriver is still loading, before its LOGGER is set
            System.err.println("ERROR : command '" + command + "' on " + host + " failed: " + e);
            // A wrong password, an unreachable host and a command that prints nothing all give "".
            return "";
        } finally {
            // Runs on both success and failure, so no session is left open.
            if (session != null) session.disconnect();
        }
    }
}
