/*
 * Response with no fields beyond BaseModel's result and note.
 */
package com.elvora.car.model;

public class ForgetPassWordModel extends BaseModel {
}
