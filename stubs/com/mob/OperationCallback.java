/*
 * Stand-in for MobSDK (com.mob.OperationCallback): the type of submitPolicyGrantResult's callback,
 * which this app passes as null.
 */
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);
}
