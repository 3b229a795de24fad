// Stands in for Architectury's EventResult.
package dev.architectury.event;

/**
 * Only pass and interruptFalse exist here, unlike Architectury's EventResult, which has more
 * results.
 */
public enum EventResult {
	PASS, INTERRUPT_FALSE;

	public static EventResult pass() {
		return PASS;
	}

	public static EventResult interruptFalse() {
		return INTERRUPT_FALSE;
	}
}
