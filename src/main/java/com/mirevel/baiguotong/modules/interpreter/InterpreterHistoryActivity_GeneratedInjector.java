/*
 * Declares one method that receives an InterpreterHistoryActivity instance for injection.
 */
package com.mirevel.baiguotong.modules.interpreter;

public interface InterpreterHistoryActivity_GeneratedInjector {
  void injectInterpreterHistoryActivity(InterpreterHistoryActivity interpreterHistoryActivity);
}
