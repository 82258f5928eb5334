package com.ralririo.mvp.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 提供一个ActivityScope注解，方便管理Activity级Model的生命周期
 * 使用@ActivityScope标注后
 * 只要Activity没有走onDestroy()，用其进行注解的Model实例将一直保持单例
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
