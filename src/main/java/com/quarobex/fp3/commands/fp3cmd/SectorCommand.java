package com.quarobex.fp3.commands.fp3cmd;

/**
 * The trip sector command seen from the live data screen: readCommand(n) builds the read of trip
 * sector 0x12 + n ("UI0180" for n = 0), parse() turns the reply into a Trip (odometer at the trip
 * start, trip counter, name), and sendDataToFp3 writes a new trip start odometer. The protocol is
 * that of I.
 */
public class SectorCommand extends I {
}
