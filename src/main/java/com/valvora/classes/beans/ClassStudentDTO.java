/*
 * Links one student to a class and its teacher.
 */
package com.valvora.classes.beans;

import lombok.Data;

@Data
public class ClassStudentDTO {
    private Long classId;//班级id
    private Long userId;//学生id
    private Long teacherId;//老师id
}
