/*
 * Lombok accessors for a row id plus page number and page size.
 */
package com.valvora.base;

import lombok.Data;

@Data
public class BaseDTO {
    private Long id;//主键id
    private Integer page;//页码
    private Integer size;//每页条数
}
