package com.quarobex.fp3.commands.fp3cmd;

/**
 * The FP3 configuration (autotune) command "UY" + four characters, for example "UY2400" to read
 * the autotune cell data; same protocol as Y.
 */
public class ConfigCommand extends Y {
}
