// Stand-in for RuneLite's ConfigItem (the client is not here): one setting and its key.
package net.runelite.client.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigItem
{
	int position() default -1;

	String keyName();

	String name();

	String description();

	boolean hidden() default false;

	String unhide() default "";

	String unhideValue() default "";
}
