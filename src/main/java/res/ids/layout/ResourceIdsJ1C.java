/*
 * Holds a single integer resource-identifier constant.
 */
package res.ids.layout;

final public class ResourceIdsJ1C
{
	public static final int resourceId = 2131364908;
}
