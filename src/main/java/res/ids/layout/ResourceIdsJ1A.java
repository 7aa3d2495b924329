/*
 * Holds a single integer resource-identifier constant.
 */
package res.ids.layout;

final public class ResourceIdsJ1A
{
	public static final int resourceId = 2130969726;
}
