/*
 * Each tick, sends the spider toward its method_5968 player with method_6335 at the given speed
 * and turns its method_5988 toward that player. This holds only while the target is alive and
 * hasPathToPlayer finds a route. The class neither attacks nor picks targets itself.
 */
package com.example.nightmaremobs.goal;

import com.example.nightmaremobs.MobAggroUtil;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1628;
import net.minecraft.class_1657;

public final class SpiderChaseGoal extends class_1352 {
	private final class_1628 spider;
	private final double speed;

	public SpiderChaseGoal(class_1628 spider, double speed) {
		this.spider = spider;
		this.speed = speed;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		// Starting needs only a path, while continuing also needs method_5805 on the target.
		class_1657 target = this.spider.method_5968() instanceof class_1657 player ? player : null;
		return target != null && MobAggroUtil.hasPathToPlayer(this.spider, target);
	}

	@Override
	public boolean method_6266() {
		class_1657 target = this.spider.method_5968() instanceof class_1657 player ? player : null;
		return target != null
			&& target.method_5805()
			&& MobAggroUtil.hasPathToPlayer(this.spider, target);
	}

	@Override
	public void method_6268() {
		class_1657 target = this.spider.method_5968() instanceof class_1657 player ? player : null;
		// The target is read afresh each tick, so if it is no longer a player the tick simply does
		// nothing.
		if (target == null) {
			return;
		}

		this.spider.method_5942().method_6335(target, this.speed);
		this.spider.method_5988().method_6226(target, 30.0F, 30.0F);
	}
}
