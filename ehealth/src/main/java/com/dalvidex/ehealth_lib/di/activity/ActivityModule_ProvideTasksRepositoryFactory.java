/*
 * Supplies TasksRepository for injection by asking ActivityModule for it on each get() call.
 */
package com.dalvidex.ehealth_lib.di.activity;

import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideTasksRepositoryFactory implements Factory<TasksRepository> {
  private final ActivityModule module;

  public ActivityModule_ProvideTasksRepositoryFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TasksRepository get() {  
    // checkNotNull turns a null from provideTasksRepository into a NullPointerException with this
    // message, because the binding is not declared nullable.
    return Preconditions.checkNotNull(
        module.provideTasksRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TasksRepository> create(ActivityModule module) {  
    return new ActivityModule_ProvideTasksRepositoryFactory(module);
  }
}
