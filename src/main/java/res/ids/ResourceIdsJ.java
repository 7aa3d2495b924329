/*
 * Holds a single integer resource-identifier constant.
 */
package res.ids;

final public class ResourceIdsJ
{
	public static final int resourceId = 2131231357;
}
