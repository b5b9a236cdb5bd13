// Stand-in for xUtils 2's ViewUtils: only the members this app calls. Fills the @ViewInject fields
// and binds the @OnClick methods declared in the target's own class (private ones too).
package com.lidroid.xutils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ViewUtils {

	/** 注入Activity, views are looked up in its window */
	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	/** 注入任意对象(Fragment, ViewHolder), views are looked up under root */
	public static void inject(final Object target, View root) {
		Class<?> cls = target.getClass();
		for (Field field : cls.getDeclaredFields()) {
			ViewInject viewInject = field.getAnnotation(ViewInject.class);
			if (viewInject != null) {
				field.setAccessible(true);
				try {
					field.set(target, root.findViewById(viewInject.value()));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		for (final Method method : cls.getDeclaredMethods()) {
			OnClick onClick = method.getAnnotation(OnClick.class);
			if (onClick == null) {
				continue;
			}
			method.setAccessible(true);
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						method.invoke(target, v);
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					} catch (InvocationTargetException e) {
						throw new RuntimeException(e.getCause());
					}
				}
			};
			for (int id : onClick.value()) {
				View view = root.findViewById(id);
				// an id that is not in this layout binds nothing
				if (view != null) {
					view.setOnClickListener(listener);
				}
			}
		}
	}
}
