/*
 * Takes sex, name and target-language arguments but keeps none as properties.
 */
package com.mirevel.baiguotong.modules.translate.translate.bean

class TypeCodeGender(sex: String, name: String, lanTo: String){
	
}
