/*
 * Declares a Feign HTTP client for assessment records held by the score-service service. Spring
 * Cloud OpenFeign builds the implementation, turning each method call into an HTTP request under
 * /assessment and decoding the reply into an AjaxResult. The interface has no fields, so calls
 * share no state and may be made in any order.
 */
package com.valvora.score;

import com.valvora.score.beans.AssessmentDTO;
import com.yzf.accounting.common.base.AjaxResult;
import com.yzf.accounting.common.base.PageResult;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId keeps this client's Feign settings apart from the other clients that use the same
 * score-service name, and path is put in front of every mapping below.
 */
@FeignClient(value = "score-service", contextId = "assessment", path = "/assessment")
public interface AssessmentClientService {
        @RequestMapping("/get/{assessmentId}")
        AjaxResult<AssessmentDTO> selectById(@PathVariable("assessmentId") Long assessmentId);

        /**
         * Both code and classId go as query parameters, so the lookup is scoped to one class.
         */
        @RequestMapping("/queryByCode")
        AjaxResult<AssessmentDTO> queryByCode(@RequestParam("code") String code, @RequestParam("classId") Long classId);


        /**
         * The whole DTO is serialised as the JSON body, and the reply wraps one page of results.
         */
        @RequestMapping("/list")
        AjaxResult<PageResult<AssessmentDTO>> queryList(@RequestBody AssessmentDTO assessment);

        @PostMapping("/save")
        AjaxResult<String> save(@RequestBody AssessmentDTO assessment);

        @PostMapping("/update")
        AjaxResult<String> update(@RequestBody AssessmentDTO assessment);

        @PostMapping("/del/{assessmentId}")
        AjaxResult<String> del(@PathVariable("assessmentId") Long assessmentId);

        /**
         * The ids array goes as a query parameter, not as a body.
         */
        @PostMapping("/del.ids")
        AjaxResult<String> delByIds(@RequestParam("ids") Long[] ids);

        /**
         * Unlike updateBatch, this sends a single AssessmentDTO as the body, not a list.
         */
        @PostMapping("/saveBatch")
        AjaxResult<String> saveBatch(@RequestBody AssessmentDTO assessment);

        @PostMapping("/updateBatch")
        AjaxResult<String> updateBatch( @RequestBody List<AssessmentDTO> assessments);



}
