/*
 * Declares no members of its own, so it inherits everything from BaseRouterHandler.
 */
package de.meldalio.tr064communication.handler;

public class MyWlanHandler extends BaseRouterHandler
{
}
