/*
 * Four-value status, with a separate value for being rate limited.
 */
package app.service;

public enum ProcessingState {
   IDLE,
   PROCESSING,
   RATE_LIMITED,
   ERROR;
}
