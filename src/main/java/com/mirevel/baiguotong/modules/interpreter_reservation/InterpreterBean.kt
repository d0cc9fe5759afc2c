/*
 * Holds one nullable status value that starts at 1.
 */
package com.mirevel.baiguotong.modules.interpreter_reservation

class InterpreterBean {
     var status: Int? = 1
}
