/*
 * Keeps one app-wide stack of Activity instances that screens push and remove, and finishes groups
 * of them on demand. The single instance is created eagerly when the class loads. Each finish
 * method pops the whole stack and finishes the popped activities, pushing back only the one it
 * keeps.
 */
package braberio.renvefen.com.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用界面栈
 * 
 */
public class ActivityStack {

	private static ActivityStack instance = new ActivityStack();
	private Stack<Activity> stack = new Stack<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	private ActivityStack() {

	}


	public void push(Activity activity) {
		stack.push(activity);
	}


	public Activity peek() {
		return stack.peek();
	}

	public void removeActivity(Activity activity){
		try {
			Activity top = stack.peek();
			// The top is matched by toString, while a deeper entry is found and removed with
			// equals; an empty stack makes peek throw, which is swallowed, so removal is then a
			// no-op.
			if(top != null && top.toString().equals(activity.toString())){
				stack.pop();
			}else if(top != null && !top.toString().equals(activity.toString())){
				if(stack.search(activity) != -1){
					stack.remove(activity);
				}
			}
		}catch (Exception e){
		}
	}

	public void finishAllExcept(Activity obj){
		if(stack != null && stack.size() > 0){
			while(!stack.isEmpty()){
				Activity act = stack.pop();
				if(!act.equals(obj) && act!= null)
					act.finish();
			}

			// The kept activity is pushed back even if it was never on the stack.
			stack.push(obj);
		}
	}

	public void finishAllExceptTop(){
		if(stack != null && stack.size() >= 2){
			Activity top = stack.pop();
			while(!stack.isEmpty()){
				Activity act = stack.pop();
				if(act != null)
					act.finish();
			}

			stack.push(top);
		}
	}

	public void finishAll(){
		if(stack != null && !stack.isEmpty()){
			Activity top = stack.pop();
			while(!stack.isEmpty()){
				Activity act = stack.pop();
				if(act != null)
					act.finish();
			}
			top.finish();
		}
	}
}
