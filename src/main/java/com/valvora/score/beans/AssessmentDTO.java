/*
 * An assessment looked up by code within a class, plus inherited id and paging.
 */
package com.valvora.score.beans;

import com.valvora.base.BaseDTO;

import lombok.Data;

@Data
public class AssessmentDTO extends BaseDTO {
    private String code;//评价编码
    private String name;//评价名称
    private Long classId;//班级id
}
