/*
 * An assessment template by code and name, plus inherited id and paging.
 */
package com.valvora.score.beans;

import com.valvora.base.BaseDTO;

import lombok.Data;

@Data
public class AssessmentTempDTO extends BaseDTO {
    private String code;//模板编码
    private String name;//模板名称
}
