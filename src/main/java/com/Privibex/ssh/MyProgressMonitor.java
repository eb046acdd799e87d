package com.Privibex.ssh;

import com.jcraft.jsch.SftpProgressMonitor;

/**
 * Lets an SFTP transfer run to its end
 */
public class MyProgressMonitor implements SftpProgressMonitor {

    public void init(int op, String src, String dest, long max) {
    }

    /**
     * Returning true lets the transfer go on. False would cancel it.
     */
    public boolean count(long count) {
        return true;
    }

    public void end() {
    }
}
