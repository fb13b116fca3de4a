// Stand-in for RuneLite's Range (the client is not here): the bounds the settings panel offers.
package net.runelite.client.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Range
{
	int min() default 0;

	int max() default Integer.MAX_VALUE;
}
