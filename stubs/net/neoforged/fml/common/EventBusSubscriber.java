// Stand-in for FML's annotation on a class whose static handlers join the game event bus.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
	String modid();

	Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
