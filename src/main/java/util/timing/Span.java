/*
 * Holds start and end long values for one timed interval.
 */
package util.timing;

class Span
{
	long start;

	long end;
}
