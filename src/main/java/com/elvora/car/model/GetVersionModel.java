package com.elvora.car.model;

public class GetVersionModel extends BaseModel {
}
