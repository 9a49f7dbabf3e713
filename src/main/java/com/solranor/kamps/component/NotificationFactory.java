/*
 * Supplies a NotificationTopicManager by calling LiveMatchModule2.provideNotificationHelper, which
 * takes no inputs. get() forwards the stored module to the static provideNotification, and
 * create() only wraps the module.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.notification.NotificationTopicManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationFactory implements Factory<NotificationTopicManager> {
  private final LiveMatchModule2 module;

  public NotificationFactory(LiveMatchModule2 module) {
    this.module = module;
  }

  @Override
  public NotificationTopicManager get() {
    return provideNotification(module);
  }

  public static NotificationFactory create(LiveMatchModule2 module) {
    return new NotificationFactory(module);
  }

  public static NotificationTopicManager provideNotification(LiveMatchModule2 instance) {
    // A null manager from the module triggers NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
