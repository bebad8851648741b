/*
 * Boots Spring with Feign clients enabled, saves score 90 for users 1 and 2 in class 1, then
 * prints user 1's score data.
 */
package com.valvora.score;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients
public class ScoreExample {
    public static void main(String[] args) {
        // Try-with-resources closes the context, so the app exits after these calls.
        try (var context = SpringApplication.run(ScoreExample.class, args)) {
            StuScoreClientService stuScores = context.getBean(StuScoreClientService.class);
            stuScores.saveByUserIds(new Long[]{1L, 2L}, 90F, 1L);
            System.out.println(stuScores.userScore(1L, 1L).getData());
        }
    }
}
